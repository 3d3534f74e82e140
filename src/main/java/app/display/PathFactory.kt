package app.display

import qc.U_2

// producePath supplies the file path as a string
fun createPathState(producePath: G8.a_2) = f2.e_2.e(
    f2.e_2.a, null, emptyList(), null, { createPath(producePath) }, 4, null
)

/**
 * The producer must return a String, otherwise the cast throws.
 */
fun createPath(producePath: G8.a_2): U_2 = U_2.a_2.e(U_2.b, producePath.invoke() as String, false, 1, null)
