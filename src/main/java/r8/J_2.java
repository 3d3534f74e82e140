/*
 * Unchecked exception whose only data is the message given to its constructor.
 */
package r8;

public final class J_2 extends RuntimeException {
    public J_2(String name) {
        super(name);
    }
}
