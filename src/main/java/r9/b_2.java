/*
 * Defines twelve static i_2.f_2 values and hands them to the argument of registerAllExtensions
 * through x.a. Each is built by i_2.h or i_2.i from a q9 value, a second value, a number from 150
 * to 153, a y_2.b_2 kind and a Class. Class initialization sets all twelve before
 * registerAllExtensions can run, since calling it first initializes the class.
 */
package r9;

import q9.d_2;
import q9.g_2;
import q9.l_2;
import q9.n_2;
import q9.q_2;
import q9.s_2;
import q9.u_2;

import x9.i_2;
import x9.y_2;

public abstract class b_2 {
    /**
     * Only a and h use i_2.i; a is the single INT32 entry, with 0 in its second slot, nulls in the
     * next two and Integer.class last.
     */
    public static final i_2.f_2 a = (
            i_2.i(
                    l_2.F(),
                    0,
                    null,
                    null,
                    151,
                    y_2.b_2.INT32,
                    Integer.class
            )
    );

    /**
     * b through g and i through l all call i_2.h with q9.b_2.t() second, null third and false
     * sixth, and differ only in their first argument and number. q9.b_2 is written in full because
     * b_2 is this class.
     */
    public static final i_2.f_2 b = i_2.h(
                    q9.c_2.u0(),
                    q9.b_2.t(),
                    null,
                    150,
                    y_2.b_2.MESSAGE,
                    false,
                    q9.b_2.class
            );

    public static final i_2.f_2 c = i_2.h(
                    d_2.B(),
                    q9.b_2.t(),
                    null,
                    150,
                    y_2.b_2.MESSAGE,
                    false,
                    q9.b_2.class
            );

    /**
     * q9.i_2 is written in full because the simple name i_2 already refers to the x9.i_2 import.
     */
    public static final i_2.f_2 d = i_2.h(
                    q9.i_2.V(),
                    q9.b_2.t(),
                    null,
                    150,
                    y_2.b_2.MESSAGE,
                    false,
                    q9.b_2.class
            );

    /**
     * e, f, g and h all take n_2.T() first, and their numbers 150, 152, 153 and 151 keep every
     * pair of first argument and number distinct across the twelve fields.
     */
    public static final i_2.f_2 e = i_2.h(
                    n_2.T(),
                    q9.b_2.t(),
                    null,
                    150,
                    y_2.b_2.MESSAGE,
                    false,
                    q9.b_2.class
            );

    public static final i_2.f_2 f = i_2.h(
                    n_2.T(),
                    q9.b_2.t(),
                    null,
                    152,
                    y_2.b_2.MESSAGE,
                    false,
                    q9.b_2.class
            );

    public static final i_2.f_2 g = i_2.h(
                    n_2.T(),
                    q9.b_2.t(),
                    null,
                    153,
                    y_2.b_2.MESSAGE,
                    false,
                    q9.b_2.class
            );

    /**
     * h repeats q9.b_2.b_3.c_2.G() in its second and third slots and names q9.b_2.b_3.c_2 as its
     * class, where a has 0 and null.
     */
    public static final i_2.f_2 h = (
            i_2.i(
                    n_2.T(),
                    q9.b_2.b_3.c_2.G(),
                    q9.b_2.b_3.c_2.G(),
                    null,
                    151,
                    y_2.b_2.MESSAGE,
                    q9.b_2.b_3.c_2.class
            )
    );

    public static final i_2.f_2 i = i_2.h(
                    g_2.x(),
                    q9.b_2.t(),
                    null,
                    150,
                    y_2.b_2.MESSAGE,
                    false,
                    q9.b_2.class
            );

    public static final i_2.f_2 j = i_2.h(
            u_2.D(),
            q9.b_2.t(),
            null,
            150,
            y_2.b_2.MESSAGE,
            false,
            q9.b_2.class
    );

    public static final i_2.f_2 k = i_2.h(
            q_2.S(),
            q9.b_2.t(),
            null,
            150,
            y_2.b_2.MESSAGE,
            false,
            q9.b_2.class
    );

    public static final i_2.f_2 l = i_2.h(
            s_2.F(),
            q9.b_2.t(),
            null,
            150,
            y_2.b_2.MESSAGE,
            false,
            q9.b_2.class
    );

    /**
     * Passes the fields to x.a in declaration order, a through l; b_2.j, b_2.k and b_2.l are the
     * same static fields as the unqualified names. A null x fails at the first x.a with
     * NullPointerException.
     */
    public static void registerAllExtensions(x9.g_2 x) {
        x.a(a);
        x.a(b);
        x.a(c);
        x.a(d);
        x.a(e);
        x.a(f);
        x.a(g);
        x.a(h);
        x.a(i);
        x.a(b_2.j);
        x.a(b_2.k);
        x.a(b_2.l);
    }
}
