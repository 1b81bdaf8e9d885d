// Stands in for media3's TrackSelectionOverride.
package androidx.media3.common;

public final class TrackSelectionOverride {
    public final TrackGroup group;

    public TrackSelectionOverride(TrackGroup group, int trackIndex) {
        this.group = group;
    }
}
