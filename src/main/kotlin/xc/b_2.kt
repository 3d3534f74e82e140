package xc

/** The continuation Cc.c_2 hands back: where parsing goes on, or whether the block ends. */
class b_2(val newIndex: Int, val newColumn: Int, val finalize: Boolean) : Cc.c_2()
