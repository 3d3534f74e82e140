package app.display

import A0.v0_2

object SecondaryBoolColorMapper : G8.l_2 {
    fun colorFor(hasValue: Boolean): Long {
        return if (hasValue) v0_2.b.l() else v0_2.b.a()
    }

    /**
     * Throws if o is null or not a Boolean.
     */
    override fun invoke(o: Any?): Any? = v0_2.n(colorFor(o as Boolean))
}
