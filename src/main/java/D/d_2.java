/*
 * Writes a span style into a Parcel as tag bytes, each followed by the payload of its field, and p
 * turns the marshalled bytes into a Base64 string that D.c_2 reads back. Callers write through e,
 * take the string with p, and can call q to reuse the writer with an empty buffer.
 */
package D;

import A0.I1_2;
import A0.v0_2;

import android.os.Parcel;
import android.util.Base64;

import d1.D_2;

import h1.E_2;
import h1.F_2;
import h1.I_2;

import p1.k_2;
import p1.o_2;

import s1.v_2;
import s1.x_2;

public final class d_2 {
   public Parcel a = Parcel.obtain();

   public final void a(byte value) {
      this.a.writeByte(value);
   }

   public final void c(int value) {
      this.a.writeInt(value);
   }

   public final void b(float value) {
      this.a.writeFloat(value);
   }

   public final void f(I_2 offset) {
      this.c(offset.p());
   }

   public final void i(o_2 point) {
      this.b(point.b());
      this.b(point.c());
   }

   public final void k(float scale) {
      this.b(scale);
   }

   /**
    * Writes 1 only for a value equal to companion.a() and not to companion.b(); every other
    * alignment becomes 0.
    */
   public final void o(int textAlign) {
      E_2.a_2 companion = E_2.b;
      this.a(!E_2.f(textAlign, companion.b()) && E_2.f(textAlign, companion.a()) ? (byte) 1 : (byte) 0);
   }

   /**
    * Maps b, a, d and c to codes 0, 1, 2 and 3; an unmatched value stays 0.
    */
   public final void l(int fontStyle) {
      F_2.a_2 companion = F_2.b;
      int code = 0;
      if (!F_2.h(fontStyle, companion.b())) {
         if (F_2.h(fontStyle, companion.a())) {
            code = 1;
         } else if (F_2.h(fontStyle, companion.d())) {
            code = 2;
         } else if (F_2.h(fontStyle, companion.c())) {
            code = 3;
         }
      }

      this.a((byte) code);
   }

   public final void h(k_2 decoration) {
      this.c(decoration.e());
   }

   /**
    * Writes the long first, then the high half of the packed long, then the low half, then the
    * last float, so that D.c_2.j can rebuild the shadow in the same order.
    */
   public final void d(I1_2 shadow) {
      this.m(shadow.c());
      float value = Float.intBitsToFloat((int) (shadow.d() >> 32));
      this.b(value);
      value = Float.intBitsToFloat((int) (shadow.d() & 0xFFFFFFFFL));
      this.b(value);
      this.b(shadow.b());
   }

   public final void m(long duration) {
      this.n(duration);
   }

   public final void g(String string) {
      this.a.writeString(string);
   }

   public final void n(long rawLong) {
      this.a.writeLong(rawLong);
   }

   /**
    * Writes a unit code byte (0 for x_2.b.c(), 1 for b(), 2 for a()) and writes the float only
    * when the unit is not c(). Example: a b-unit value of 14.0 writes byte 1 and then 14.0f, five
    * bytes in all.
    */
   public final void j(long color) {
      long type = v_2.g(color);
      x_2.a_2 companion = x_2.b;
      int code = 0;
      if (!x_2.g(type, companion.c())) {
         if (x_2.g(type, companion.b())) {
            code = 1;
         } else if (x_2.g(type, companion.a())) {
            code = 2;
         }
      }

      this.a((byte) code);
      if (!x_2.g(v_2.g(color), companion.c())) {
         this.b(v_2.h(color));
      }
   }

   // Writes each field that is set, preceded by its tag byte.
   public final void e(D_2 spanStyle) {
      // A field that equals its default, colors.k() for colors or units.a() for sizes, is left out
      // entirely, and no tag is written for it.
      long value = spanStyle.g();
      v0_2.a_2 colors = v0_2.b;
      if (!v0_2.t(value, colors.k())) {
         this.a((byte) 1);
         this.m(spanStyle.g());
      }

      value = spanStyle.k();
      v_2.a_2 units = v_2.b;
      if (!v_2.e(value, units.a())) {
         this.a((byte) 2);
         this.j(spanStyle.k());
      }

      I_2 offset = spanStyle.n();
      if (offset != null) {
         this.a((byte) 3);
         this.f(offset);
      }

      E_2 textAlign = spanStyle.l();
      if (textAlign != null) {
         int code = textAlign.i();
         this.a((byte) 4);
         this.o(code);
      }

      F_2 fontStyle = spanStyle.m();
      if (fontStyle != null) {
         int code = fontStyle.m();
         this.a((byte) 5);
         this.l(code);
      }

      String string = spanStyle.j();
      if (string != null) {
         this.a((byte) 6);
         this.g(string);
      }

      if (!v_2.e(spanStyle.o(), units.a())) {
         this.a((byte) 7);
         this.j(spanStyle.o());
      }

      p1.a_2 scale = spanStyle.e();
      if (scale != null) {
         float scaleValue = scale.h();
         this.a((byte) 8);
         this.k(scaleValue);
      }

      o_2 point = spanStyle.u();
      if (point != null) {
         this.a((byte) 9);
         this.i(point);
      }

      if (!v0_2.t(spanStyle.d(), colors.k())) {
         this.a((byte) 10);
         this.m(spanStyle.d());
      }

      k_2 decoration = spanStyle.s();
      if (decoration != null) {
         this.a((byte) 11);
         this.h(decoration);
      }

      I1_2 shadow = spanStyle.r();
      if (shadow != null) {
         this.a((byte) 12);
         this.d(shadow);
      }
   }

   /**
    * Base64 flag 0 is DEFAULT, which the Base64.decode call in D.c_2 also uses.
    */
   public final String p() {
      return Base64.encodeToString(this.a.marshall(), 0);
   }

   /**
    * Recycles the old Parcel and obtains a new one; the old buffer must not be used after this.
    */
   public final void q() {
      this.a.recycle();
      this.a = Parcel.obtain();
   }
}
