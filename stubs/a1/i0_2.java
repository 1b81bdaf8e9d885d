// Stands in for media3's TrackGroup: its track type (1 audio, 3 text) and formats.
package a1;

public final class i0_2 {
    public final int c;
    public final q_2[] formats;

    public i0_2(int type, q_2... formats) {
        this.c = type;
        this.formats = formats;
    }
}
