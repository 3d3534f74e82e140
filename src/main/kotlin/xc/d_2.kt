package xc

/** The block start Cc.f_2.d builds from its parsers; a, b and e set where parsing goes on. */
class d_2(vararg val blockParsers: Cc.d_2) : Cc.f_2() {
    /**
     * Both stay -1 until a or b sets them; every setter returns this for chaining.
     */
    var newColumn = -1
    var newIndex = -1
    var replaceActiveBlockParser = false

    override fun a(weight: Int): Cc.f_2 = apply { newColumn = weight }

    override fun b(value: Int): Cc.f_2 = apply { newIndex = value }

    override fun e(): Cc.f_2 = apply { replaceActiveBlockParser = true }
}
