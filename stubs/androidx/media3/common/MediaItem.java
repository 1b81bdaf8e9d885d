// Stands in for media3's MediaItem: its uri and the track groups that its media holds.
package androidx.media3.common;

import com.google.common.collect.ImmutableList;

public final class MediaItem {
    public final String uri;
    public final ImmutableList<Tracks.Group> trackGroups;

    public MediaItem(String uri, Tracks.Group... groups) {
        this.uri = uri;
        this.trackGroups = ImmutableList.copyOf(groups);
    }
}
