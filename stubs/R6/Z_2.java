// Stands in for Kotlin's runtime string concatenation under its shortened name.
package R6;

import text.Strings;

public final class Z_2 {
    public static String j(String first, String second) {
        return Strings.concat(first, second);
    }
}
