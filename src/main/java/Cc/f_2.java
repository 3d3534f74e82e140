package Cc;

/**
 * Abstract result type: d wraps the given d_2 handlers in an xc.d_2, and c returns null.
 */
public abstract class f_2 {
   public static f_2 d(d_2... handlers) {
      return new xc.d_2(handlers);
   }

   public static f_2 c() {
      return null;
   }

   public abstract f_2 a(int weight);

   public abstract f_2 b(int value);

   public abstract f_2 e();
}
