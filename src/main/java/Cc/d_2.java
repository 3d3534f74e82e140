package Cc;

import Ac.x_2;

public interface d_2 {
   /**
    * May yield null, since c_2.d() returns null.
    */
   c_2 b(h_2 state);

   void c(x_2 item);

   void d();

   boolean a();

   Ac.a_2 i();

   void e(Bc.b_2 reader);

   boolean f(Ac.a_2 node);

   void g(Bc.f_2 line);

   boolean h();
}
