/*
 * Final unchecked exception that adds no fields, methods or constructors.
 */
package r8;

public final class j_2 extends RuntimeException {
}
