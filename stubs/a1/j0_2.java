// Stands in for media3's TrackSelectionOverride.
package a1;

public final class j0_2 {
    public final i0_2 group;

    public j0_2(i0_2 group, int trackIndex) {
        this.group = group;
    }
}
