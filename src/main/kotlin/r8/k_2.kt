package r8

/** A version as major, minor and patch numbers (what l_2.a() builds). */
class k_2(val major: Int, val minor: Int, val patch: Int)
