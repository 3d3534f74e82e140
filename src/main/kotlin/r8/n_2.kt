package r8

/** Base of o_2; holds nothing. */
abstract class n_2
