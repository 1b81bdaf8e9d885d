// Stands in for media3's AudioAttributes.
package androidx.media3.common;

public final class AudioAttributes {
    public AudioAttributes(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, boolean isContentSpatialized) {}
}
