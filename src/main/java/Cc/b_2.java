/*
 * Abstract base that implements e_2 but leaves its single method a to subclasses.
 */
package Cc;

public abstract class b_2 implements e_2 {
}
