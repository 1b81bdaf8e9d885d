// Stands in for media3's TrackSelectionParameters: overrides and the preferred text language.
package a1;

import java.util.List;

public class m0_2 {
    public final List<j0_2> overrides;
    public final String preferredTextLanguage;

    public m0_2(List<j0_2> overrides, String preferredTextLanguage) {
        this.overrides = List.copyOf(overrides);
        this.preferredTextLanguage = preferredTextLanguage;
    }
}
