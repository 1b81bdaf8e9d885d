// Stands in for media3's MediaItem: its uri and the track groups that its media holds.
package a1;

import com.google.common.collect.ImmutableList;

public final class H_2 {
    public final String uri;
    public final ImmutableList<n0_2> a;

    public H_2(String uri, n0_2... groups) {
        this.uri = uri;
        this.a = ImmutableList.copyOf(groups);
    }
}
