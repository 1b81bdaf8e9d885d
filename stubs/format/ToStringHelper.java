// Stands in for Kotlin's runtime helper that ends a data class's toString.
package format;

public final class ToStringHelper {
    public static String build(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
