/*
 * Wraps Math.addExact and Math.multiplyExact, which throw ArithmeticException on overflow instead
 * of wrapping; for example, multiplyIntExact(65536, 65536) throws.
 */
package app.math;

public abstract class ExactMath {

    public static final long addLongExact(long left, long right) {
        return Math.addExact(left, right);
    }

    public static final int multiplyIntExact(int left, int right) {
        return Math.multiplyExact(left, right);
    }

    public static final long multiplyLongExact(long left, long right) {
        return Math.multiplyExact(left, right);
    }
}
