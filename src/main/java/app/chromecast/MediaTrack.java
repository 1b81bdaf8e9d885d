/*
 * Immutable track description made of a url, a display name and a language code. asList lists them
 * in constructor order, and equals and hashCode compare that list, so two tracks with the same
 * three strings act as the same key in sets and maps.
 */
package app.chromecast;

import format.ToStringHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;

import media.ValueUtils;

public final class MediaTrack {
    public final String languageCode;
    public final String name;
    public final String url;

    /**
     * Arguments are url, name, languageCode in that order; all three are stored as given, null
     * included.
     */
    public MediaTrack(String url, String name, String languageCode) {
        this.url = url;
        this.name = name;
        this.languageCode = languageCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof MediaTrack)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return ValueUtils.deepEquals(asList(), ((MediaTrack) obj).asList());
    }

    @Override
    public final int hashCode() {
        return asList().hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.build(new StringBuilder("MediaTrack(url=").append(url).append(", name=").append(name)
                .append(", languageCode="), languageCode, ")");
    }

    public final List<?> asList() {
        return CollectionsKt.listOf(new String[]{url, name, languageCode});
    }
}
