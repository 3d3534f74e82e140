package app.display

import A0.v0_2
import A0.x0_2

object FixedBoolColorMapper : G8.l_2 {
    fun colorFor(hasValue: Boolean): Long {
        // false gives a slightly translucent near-white, not opaque white.
        return x0_2.d(if (hasValue) 0xFFFFFFFFL else 0xF9F9F9F9L)
    }

    /**
     * Throws if o is null or not a Boolean.
     */
    override fun invoke(o: Any?): Any? = v0_2.n(colorFor(o as Boolean))
}
