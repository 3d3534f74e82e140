/*
 * Returns v0_2.b.d() for true and v0_2.b.g() otherwise; invoke passes that choice through v0_2.n.
 */
package app.theme;

import A0.v0_2;

import G8.l_2;

public final class ThemeColorSelector implements l_2 {
   public static final ThemeColorSelector INSTANCE = new ThemeColorSelector();

   public final long selectColor(boolean dark) {
      return dark ? v0_2.b.d() : v0_2.b.g();
   }

   @Override
   public Object invoke(Object obj) {
      // A null argument fails on unboxing, and a non-Boolean argument fails the cast.
      return v0_2.n(selectColor(((Boolean) obj).booleanValue()));
   }
}
