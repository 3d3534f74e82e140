/*
 * Reads back a span style from the Base64 string that D.d_2 produces. The constructor loads the
 * decoded bytes into a Parcel, and k walks the tag bytes, calls the matching typed reader for each
 * tag and puts the value into an f_2 builder whose m() builds the D_2. Each reader consumes the
 * same bytes its counterpart in D.d_2 writes, so the two classes must change together.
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

import s1.w_2;
import s1.x_2;

import util.collections.v_2;

public final class c_2 {
   public final Parcel a = Parcel.obtain();

   public c_2(String base64) {
      // Base64 flag 0 is DEFAULT, the same flag that D.d_2.p encodes with.
      byte[] bytes = Base64.decode(base64, 0);
      this.a.unmarshall(bytes, 0, bytes.length);
      this.a.setDataPosition(0);
   }

   public final int a() {
      return this.a.dataAvail();
   }

   // Reads tagged fields until the data runs out or a field's data is incomplete; unknown tags are skipped.
   public final D_2 k() {
      // Starts from a builder that holds default values; only fields whose tag appears in the data
      // are overwritten.
      f_2 style = new f_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 16383, null);

      // More than one byte must remain, so a trailing tag with no data after it ends the loop.
      while (this.a.dataAvail() > 1) {
         byte tag = this.c();
         if (tag == 1) {
            // Each check is the size of the payload: 8 for a long, 5 for a unit byte plus a float,
            // 4 for an int or a float, 1 for a code byte.
            if (this.a() >= 8) {
               style.c(this.d());
               continue;
            }
         } else if (tag == 2) {
            if (this.a() >= 5) {
               style.e(this.o());
               continue;
            }
         } else if (tag == 3) {
            if (this.a() >= 4) {
               style.h(this.h());
               continue;
            }
         } else if (tag == 4) {
            if (this.a() >= 1) {
               style.f(E_2.c(this.f()));
               continue;
            }
         } else if (tag == 5) {
            if (this.a() >= 1) {
               style.g(F_2.e(this.g()));
               continue;
            }
         } else if (tag == 6) {
            // The string has no size check, because Parcel.readString consumes its own
            // length-prefixed data.
            style.d(this.l());
            continue;
         } else if (tag == 7) {
            if (this.a() >= 5) {
               style.i(this.o());
               continue;
            }
         } else if (tag == 8) {
            if (this.a() >= 4) {
               style.b(p1.a_2.b(this.b()));
               continue;
            }
         } else if (tag == 9) {
            if (this.a() >= 8) {
               style.l(this.n());
               continue;
            }
         } else if (tag == 10) {
            if (this.a() >= 8) {
               style.a(this.d());
               continue;
            }
         } else if (tag == 11) {
            if (this.a() >= 4) {
               style.k(this.m());
               continue;
            }
         } else if (tag == 12) {
            // 20 bytes are an 8-byte long and three 4-byte floats, as j reads them.
            if (this.a() >= 20) {
               style.j(this.j());
               continue;
            }
         } else {
            // An unknown tag carries no length, so the next byte is read as another tag.
            continue;
         }
         // Reached only when the size check of a known tag fails; the field is dropped and the
         // builder keeps the values set so far.
         break;
      }

      return style.m();
   }

   public final float e() {
      return this.a.readFloat();
   }

   public final int i() {
      return this.a.readInt();
   }

   public final long p() {
      return r8.E_2.b(this.a.readLong());
   }

   public final long d() {
      return v0_2.o(this.p());
   }

   /**
    * Unit byte 1 maps to x_2.b.b() and 2 to x_2.b.a(); any other byte means x_2.b.c(), which has
    * no float after it and gives s1.v_2.b.a(). Example: byte 1 followed by 14.0f gives
    * w_2.a(14.0f, x_2.b.b()).
    */
   public final long o() {
      byte unit = this.c();
      long type;
      if (unit == 1) {
         type = x_2.b.b();
      } else if (unit == 2) {
         type = x_2.b.a();
      } else {
         type = x_2.b.c();
      }

      long result;
      if (x_2.g(type, x_2.b.c())) {
         result = s1.v_2.b.a();
      } else {
         float value = this.e();
         result = w_2.a(value, type);
      }

      return result;
   }

   public final float b() {
      float value = this.e();
      return p1.a_2.c(value);
   }

   public final String l() {
      return this.a.readString();
   }

   public final byte c() {
      return this.a.readByte();
   }

   public final I_2 h() {
      return new I_2(this.i());
   }

   /**
    * Tests the two known bits in flags. When both are set, b() and d() are combined through
    * companion.a; when one is set, that value is returned; when neither is set, c() is returned.
    * Any other bits are ignored. Example: flags equal to d().e() alone gives d().
    */
   public final k_2 m() {
      int flags = this.i();
      k_2.a_2 companion = k_2.b;
      boolean hasSecond = true;
      boolean hasFirst;
      if ((flags & companion.b().e()) != 0) {
         hasFirst = true;
      } else {
         hasFirst = false;
      }

      if ((flags & companion.d().e()) == 0) {
         hasSecond = false;
      }

      k_2 result;
      if (hasFirst && hasSecond) {
         result = companion.a(v_2.q(new k_2[]{companion.b(), companion.d()}));
      } else if (hasFirst) {
         result = companion.b();
      } else if (hasSecond) {
         result = companion.d();
      } else {
         result = companion.c();
      }

      return result;
   }

   /**
    * Only code 1 gives E_2.b.a(); 0 and any unknown byte give b(), the reverse of D.d_2.o.
    */
   public final int f() {
      byte code = this.c();
      int result;
      if (code == 0) {
         result = E_2.b.b();
      } else if (code == 1) {
         result = E_2.b.a();
      } else {
         result = E_2.b.b();
      }

      return result;
   }

   /**
    * Codes 0 to 3 map to b, a, d and c, and unknown bytes fall back to b, mirroring D.d_2.l.
    */
   public final int g() {
      byte code = this.c();
      int result;
      if (code == 0) {
         result = F_2.b.b();
      } else if (code == 1) {
         result = F_2.b.a();
      } else if (code == 3) {
         result = F_2.b.c();
      } else if (code == 2) {
         result = F_2.b.d();
      } else {
         result = F_2.b.b();
      }

      return result;
   }

   /**
    * Reads a long through d, then the two offset floats, then the blur float, in the same order
    * that D.d_2.d writes them.
    */
   public final I1_2 j() {
      Object defShadow = I1_2.d;
      long duration = this.d();
      float offsetX = this.e();
      float offsetY = this.e();
      long xBits = (long) Float.floatToRawIntBits(offsetX);
      long yBits = (long) Float.floatToRawIntBits(offsetY) & 0xFFFFFFFFL;
      float blurRadius = this.e();
      // The two floats are packed into one long, x in the high half.
      return new I1_2(duration, z0.e_2.e(yBits | xBits << 32), blurRadius, null);
   }

   public final o_2 n() {
      return new o_2(this.e(), this.e());
   }
}
