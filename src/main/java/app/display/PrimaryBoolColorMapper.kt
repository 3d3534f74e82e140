package app.display

import A0.v0_2

object PrimaryBoolColorMapper : G8.l_2 {
    fun colorFor(hasValue: Boolean): Long {
        // true picks the first color, false the second.
        return if (hasValue) v0_2.b.d() else v0_2.b.g()
    }

    /**
     * Throws if o is null or not a Boolean.
     */
    override fun invoke(o: Any?): Any? = v0_2.n(colorFor(o as Boolean))
}
