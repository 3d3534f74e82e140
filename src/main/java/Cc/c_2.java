/*
 * Static factories for c_2 that build xc.b_2 with -1 in whichever int slot is not given; d returns
 * null.
 */
package Cc;

public abstract class c_2 {
   public static c_2 a(int height) {
      return new xc.b_2(-1, height, false);
   }

   public static c_2 b(int width) {
      return new xc.b_2(width, -1, false);
   }

   public static c_2 c() {
      return new xc.b_2(-1, -1, true);
   }

   public static c_2 d() {
      return null;
   }
}
