/*
 * Extends n_2 and adds c, which wraps any value, null included, in an already-initialized i_2.
 */
package r8;

public abstract class o_2 extends n_2 {
    public static Lazy c(Object value) {
        return new i_2(value);
    }
}
