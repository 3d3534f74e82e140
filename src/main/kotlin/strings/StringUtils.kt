/*
 * Null and zero-length text count as empty; whitespace does not.
 */
package strings

object StringUtils {
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
}
