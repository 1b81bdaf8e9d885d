// Stands in for media3's DefaultTrackSelector.Parameters.Builder.
package G1;

import a1.j0_2;

import java.util.ArrayList;
import java.util.List;

public final class j {
    private final List<j0_2> overrides;
    private String preferredTextLanguage;

    public j(k_2 parameters) {
        this.overrides = new ArrayList<>(parameters.overrides);
        this.preferredTextLanguage = parameters.preferredTextLanguage;
    }

    /** Adds an override. */
    public j h(j0_2 override) {
        overrides.add(override);
        return this;
    }

    public j setPreferredTextLanguage(String language) {
        this.preferredTextLanguage = language;
        return this;
    }

    public k_2 b() {
        return new k_2(overrides, preferredTextLanguage);
    }
}
