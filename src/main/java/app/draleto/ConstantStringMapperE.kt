/*
 * Maps every input string to one fixed value and ignores the argument.
 */
package app.draleto

import w3.c_2

internal object ConstantStringMapperE : (String) -> c_2 {
    override fun invoke(p1: String): c_2 {
        return c_2.a_5
    }
}
