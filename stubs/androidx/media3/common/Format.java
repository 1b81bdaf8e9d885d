// Stands in for media3's Format: only its language.
package androidx.media3.common;

public final class Format {
    public final String language;

    public Format(String language) {
        this.language = language;
    }
}
