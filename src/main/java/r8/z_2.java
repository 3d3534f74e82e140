/*
 * A single helper, a, that builds a kotlin.Pair from its two arguments, keeping their order.
 */
package r8;

import kotlin.Pair;

public abstract class z_2 {
    public static final Pair a(Object first, Object second) {
        return new Pair(first, second);
    }
}
