// Stands in for media3's Tracks: only its Group.
package androidx.media3.common;

public final class Tracks {
    public static final class Group {
        public final TrackGroup mediaTrackGroup;

        public Group(TrackGroup mediaTrackGroup) {
            this.mediaTrackGroup = mediaTrackGroup;
        }

        public Format getTrackFormat(int index) {
            return mediaTrackGroup.formats[index];
        }
    }
}
