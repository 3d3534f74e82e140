package C8

/** Base of e_2; holds nothing. */
abstract class d_2
