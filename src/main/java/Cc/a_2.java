package Cc;

import Ac.x_2;

/**
 * Base handler. Every method is a no-op or returns false, except c, which hands the item to i().
 * i() and b come from subclasses.
 */
public abstract class a_2 implements d_2 {
   @Override
   public boolean a() {
      return false;
   }

   @Override
   public void c(x_2 item) {
      this.i().a(item);
   }

   @Override
   public void d() {
   }

   @Override
   public void e(Bc.b_2 reader) {
   }

   @Override
   public boolean f(Ac.a_2 node) {
      return false;
   }

   @Override
   public void g(Bc.f_2 line) {
   }

   @Override
   public boolean h() {
      return false;
   }
}
