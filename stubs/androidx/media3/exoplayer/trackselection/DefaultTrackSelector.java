// Stands in for media3's DefaultTrackSelector: only its Parameters and their Builder.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import java.util.ArrayList;
import java.util.List;

public final class DefaultTrackSelector {
    public static final class Parameters extends TrackSelectionParameters {
        public Parameters(List<TrackSelectionOverride> overrides, String preferredTextLanguage) {
            super(overrides, preferredTextLanguage);
        }

        public static final class Builder {
            private final List<TrackSelectionOverride> overrides;
            private String preferredTextLanguage;

            public Builder(Parameters parameters) {
                this.overrides = new ArrayList<>(parameters.overrides);
                this.preferredTextLanguage = parameters.preferredTextLanguage;
            }

            /**
             * Appends even when an override for the same group exists; media3's addOverride
             * replaces the earlier override for that group.
             */
            public Builder addOverride(TrackSelectionOverride override) {
                overrides.add(override);
                return this;
            }

            public Builder setPreferredTextLanguage(String language) {
                this.preferredTextLanguage = language;
                return this;
            }

            public Parameters build() {
                return new Parameters(overrides, preferredTextLanguage);
            }
        }
    }
}
