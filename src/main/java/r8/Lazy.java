/*
 * Two-method contract, getValue and isInitialized, implemented by i_2, which o_2.c constructs.
 */
package r8;

public interface Lazy {
    Object getValue();

    boolean isInitialized();
}
