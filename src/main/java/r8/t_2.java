/*
 * Annotation with no elements; without @Retention it is kept in class files but is not visible
 * through reflection at runtime.
 */
package r8;

public @interface t_2 {
}
