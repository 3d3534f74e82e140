/*
 * Non-final unchecked exception with no members of its own, so it can be subclassed.
 */
package r8;

public class q_2 extends RuntimeException {
}
