/*
 * Turns one HTML character reference such as "&#65;" or a named "&name;" into its text, using a
 * name table read once from a classpath properties resource when the class loads. Numeric
 * references are parsed directly, named ones are looked up in that table, and anything else is
 * returned unchanged.
 */
package markdown.scanner;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class HtmlEntities {
    /**
     * A failure while loading propagates out of the static initializer, so the class cannot be
     * used at all.
     */
    public static final Map<String, String> entities = loadEntities();

    public static String unescapeEntity(String input) {
        // Input that does not both start with '&' and end with ';', or whose name is absent from
        // the table, falls through and is returned as is.
        if (input.startsWith("&") && input.endsWith(";")) {
            String name = input.substring(1, input.length() - 1);
            if (name.startsWith("#")) {
                String number = name.substring(1);
                int radix;
                // "&#65;" parses 65 in base 10 and "&#x41;" parses 41 in base 16, and both give
                // "A".
                if (!number.startsWith("x") && !number.startsWith("X")) {
                    radix = 10;
                } else {
                    number = number.substring(1);
                    radix = 16;
                }
                try {
                    // parseInt throws NumberFormatException for an empty or non-digit number, as
                    // in "&#x;", and Character.toChars throws for a negative or too-large code
                    // point; both are IllegalArgumentException and land in the catch.
                    int codePoint = Integer.parseInt(number, radix);
                    // NUL and invalid code points become the replacement character
                    if (codePoint == 0) {
                        return "\ufffd";
                    }
                    // Code points above 0xFFFF come back as a two-char surrogate pair.
                    return new String(Character.toChars(codePoint));
                } catch (IllegalArgumentException e) {
                    return "\ufffd";
                }
            }
            String value = entities.get(name);
            if (value != null) {
                return value;
            }
        }
        return input;
    }

    public static Map<String, String> loadEntities() {
        HashMap hashMap = new HashMap();
        InputStream resourceAsStream = HtmlEntities.class.getResourceAsStream("/org/commonmark/internal/util/entities.properties");
        Charset charset = StandardCharsets.UTF_8;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(resourceAsStream, charset));
            try {
                while (true) {
                    String line = reader.readLine();
                    if (line != null) {
                        if (line.length() != 0) {
                            // Splitting at the first '=' lets a value itself contain '='; each
                            // non-empty line must hold one.
                            int separator = line.indexOf("=");
                            hashMap.put(line.substring(0, separator), line.substring(separator + 1));
                        }
                    } else {
                        reader.close();
                        // Added after reading, so it replaces any NewLine entry from the file.
                        hashMap.put("NewLine", "\n");
                        return hashMap;
                    }
                }
            } catch (Throwable error) {
                // Closes the reader on any failure, keeping a close failure as suppressed, and
                // rethrows; an IOException is then wrapped below.
                try {
                    reader.close();
                } catch (Throwable closeError) {
                    error.addSuppressed(closeError);
                }
                throw error;
            }
        } catch (IOException e) {
            throw new IllegalStateException("Failed reading data for HTML named character references", e);
        }
    }
}
