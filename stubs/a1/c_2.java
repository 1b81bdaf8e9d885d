// Stands in for media3's AudioAttributes.
package a1;

public final class c_2 {
    public c_2(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior, boolean isContentSpatialized) {}
}
