package markdown.scanner;

import yc.m_2;

public abstract class LinkScanner {

    public static boolean scanLinkDestination(m_2 scanner) {
        char ch;
        if (!scanner.e()) {
            return false;
        }
        // Angle-bracket form: it succeeds on '>' and fails on a newline, another '<', or running
        // out of input.
        if (!scanner.i('<')) {
            return scanRawLinkDestination(scanner);
        }
        while (scanner.e() && (ch = scanner.l()) != '\n' && ch != '<') {
            if (ch == '>') {
                scanner.h();
                return true;
            }
            if (ch == '\\') {
                scanner.h();
                if (f_2.g(scanner.l())) {
                    scanner.h();
                }
            } else {
                scanner.h();
            }
        }
        return false;
    }

    public static boolean scanRawLinkDestination(m_2 scanner) {
        int depth = 0;
        boolean empty = true;
        while (scanner.e()) {
            char ch = scanner.l();
            // A space ends a raw destination, which succeeds only if at least one char came before
            // it.
            if (ch == ' ') {
                return !empty;
            }
            if (ch == '\\') {
                scanner.h();
                if (f_2.g(scanner.l())) {
                    scanner.h();
                }
            } else if (ch == '(') {
                // Limit nesting of unbalanced parentheses
                if (++depth > 32) {
                    return false;
                }
                scanner.h();
            } else if (ch == ')') {
                // An unmatched ')' ends the destination and succeeds even when nothing came before
                // it.
                if (depth == 0) {
                    return true;
                }
                depth--;
                scanner.h();
            } else {
                // Control characters end the destination the same way a space does.
                if (Character.isISOControl(ch)) {
                    return !empty;
                }
                scanner.h();
            }
            empty = false;
        }
        // Running out of input succeeds, even with an empty destination.
        return true;
    }

    public static boolean scanLinkLabelContent(m_2 scanner) {
        while (scanner.e()) {
            char ch = scanner.l();
            // An unescaped '[' fails the label, ']' ends it, and end of input also returns true.
            if (ch == '[') {
                return false;
            }
            if (ch != '\\') {
                if (ch == ']') {
                    return true;
                }
                scanner.h();
            } else {
                scanner.h();
                if (f_2.g(scanner.l())) {
                    scanner.h();
                }
            }
        }
        return true;
    }

    public static boolean scanLinkTitle(m_2 scanner) {
        char c;
        if (!scanner.e()) {
            return false;
        }
        char ch = scanner.l();
        if (ch == '\"') {
            c = '\"';
        } else if (ch == '\'') {
            c = '\'';
        } else if (ch != '(') {
            return false;
        } else {
            c = ')';
        }
        scanner.h();
        // scanTitleBody returns true both on the closer and when its loop ends. The e() test
        // rejects the second case.
        if (!scanTitleBody(scanner, c) || !scanner.e()) {
            return false;
        }
        scanner.h();
        return true;
    }

    public static boolean scanTitleBody(m_2 scanner, char c) {
        while (scanner.e()) {
            char ch = scanner.l();
            if (ch == c) {
                return true;
            }
            if (ch == '\\') {
                scanner.h();
                if (f_2.g(scanner.l())) {
                    scanner.h();
                }
            } else if (c == ')' && ch == '(') {
                return false;
            } else {
                scanner.h();
            }
        }
        return true;
    }
}
