/*
 * Checks whether the scanner sits on a well-formed link destination, link label content or link
 * title, moving it past what it accepts and leaving it where it stopped. A backslash always
 * consumes itself, and also the next char when f_2.g accepts it.
 */
package markdown.scanner;

import org.commonmark.parser.beta.Scanner;

public abstract class LinkScanner {

    /**
     * The pointy-bracket form succeeds only after consuming the closing '>'; a newline, another
     * '<' or end of input reached first gives false. Without a leading '<' the raw form is tried.
     */
    public static boolean scanLinkDestination(Scanner scanner) {
        char ch;
        if (!scanner.hasNext()) {
            return false;
        }
        if (!scanner.next('<')) {
            return scanRawLinkDestination(scanner);
        }
        while (scanner.hasNext() && (ch = scanner.peek()) != '\n' && ch != '<') {
            if (ch == '>') {
                scanner.next();
                return true;
            }
            if (ch == '\\') {
                scanner.next();
                if (f_2.g(scanner.peek())) {
                    scanner.next();
                }
            } else {
                scanner.next();
            }
        }
        return false;
    }

    public static boolean scanRawLinkDestination(Scanner scanner) {
        // depth counts open parentheses not yet closed; for "a(b)c)" the first ')' lowers it to 0
        // and the second ')' stops the scan with true, just before that char.
        int depth = 0;
        boolean empty = true;
        while (scanner.hasNext()) {
            char ch = scanner.peek();
            // A space or control char ends the destination without being consumed, and counts as
            // success only if something came before it.
            if (ch == ' ') {
                return !empty;
            }
            if (ch == '\\') {
                scanner.next();
                if (f_2.g(scanner.peek())) {
                    scanner.next();
                }
            } else if (ch == '(') {
                // Limit nesting of unbalanced parentheses
                if (++depth > 32) {
                    return false;
                }
                scanner.next();
            } else if (ch == ')') {
                if (depth == 0) {
                    return true;
                }
                depth--;
                scanner.next();
            } else {
                if (Character.isISOControl(ch)) {
                    return !empty;
                }
                scanner.next();
            }
            empty = false;
        }
        // End of input ends the destination successfully.
        return true;
    }

    /**
     * Stops before ']' with true or before an unescaped '[' with false; end of input also returns
     * true.
     */
    public static boolean scanLinkLabelContent(Scanner scanner) {
        while (scanner.hasNext()) {
            char ch = scanner.peek();
            if (ch == '[') {
                return false;
            }
            if (ch != '\\') {
                if (ch == ']') {
                    return true;
                }
                scanner.next();
            } else {
                scanner.next();
                if (f_2.g(scanner.peek())) {
                    scanner.next();
                }
            }
        }
        return true;
    }

    /**
     * A title opens with '"', '\'' or '(', closed by '"', '\'' or ')' in turn; opener, body and
     * closer are all consumed on success.
     */
    public static boolean scanLinkTitle(Scanner scanner) {
        char c;
        if (!scanner.hasNext()) {
            return false;
        }
        char ch = scanner.peek();
        if (ch == '\"') {
            c = '\"';
        } else if (ch == '\'') {
            c = '\'';
        } else if (ch != '(') {
            return false;
        } else {
            c = ')';
        }
        scanner.next();
        // scanTitleBody also returns true at end of input, so hasNext tells a found closer from
        // running out of input.
        if (!scanTitleBody(scanner, c) || !scanner.hasNext()) {
            return false;
        }
        scanner.next();
        return true;
    }

    public static boolean scanTitleBody(Scanner scanner, char c) {
        while (scanner.hasNext()) {
            char ch = scanner.peek();
            if (ch == c) {
                return true;
            }
            if (ch == '\\') {
                scanner.next();
                if (f_2.g(scanner.peek())) {
                    scanner.next();
                }
            } else if (c == ')' && ch == '(') {
                // Inside a parenthesized title an unescaped '(' fails the title.
                return false;
            } else {
                scanner.next();
            }
        }
        return true;
    }
}
