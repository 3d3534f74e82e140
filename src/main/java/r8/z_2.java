package r8;

public abstract class z_2 {
    /**
     * Pairs two values in order; either may be null here.
     */
    public static final s_2 a(Object first, Object second) {
        return new s_2(first, second);
    }
}
