/*
 * Abstract subclass of d_2 that adds no members of its own.
 */
package C8;

public abstract class e_2 extends d_2 {
}
