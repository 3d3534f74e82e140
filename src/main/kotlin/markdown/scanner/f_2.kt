package markdown.scanner

/**
 * JvmStatic lets Java callers use f_2.g without going through the instance.
 */
object f_2 {
    /** True for the ASCII punctuation a backslash may escape. */
    @JvmStatic
    fun g(c: Char): Boolean = c in "!\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~"
}
