/*
 * Single-char test that scanner code can pass around as a matcher.
 */
package markdown.scanner;

public interface CharPredicate {
    boolean matches(char c);
}
