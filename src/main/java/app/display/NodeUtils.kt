/*
 * Adds an emptiness check to any Node: true when it has no children.
 */
package app.display

import utils.Node

fun Node<*>.isEmpty() = children.isEmpty()
