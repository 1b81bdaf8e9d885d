// Stands in for media3's TrackSelectionParameters: overrides and the preferred text language.
package androidx.media3.common;

import java.util.List;

public class TrackSelectionParameters {
    public final List<TrackSelectionOverride> overrides;
    public final String preferredTextLanguage;

    public TrackSelectionParameters(List<TrackSelectionOverride> overrides, String preferredTextLanguage) {
        this.overrides = List.copyOf(overrides);
        this.preferredTextLanguage = preferredTextLanguage;
    }
}
