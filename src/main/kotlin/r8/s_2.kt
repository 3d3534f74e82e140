package r8

/** A pair of two values, either of which may be null (what z_2.a builds). */
data class s_2(val first: Any?, val second: Any?)
