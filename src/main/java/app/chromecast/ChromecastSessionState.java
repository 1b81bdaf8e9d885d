/*
 * Immutable snapshot of a cast session: connected flag, playback state string and current item
 * index, each boxed and nullable. equals and hashCode both use asList, so the fields compare in
 * that order; toString is built directly and does not go through asList.
 */
package app.chromecast;

import java.util.List;

import kotlin.collections.CollectionsKt;

import media.ValueUtils;

public final class ChromecastSessionState {
    public final Boolean connected;
    public final String playbackState;
    public final Long currentItemIndex;

    public ChromecastSessionState(Boolean connected, String playbackState, Long currentItemIndex) {
        this.connected = connected;
        this.playbackState = playbackState;
        this.currentItemIndex = currentItemIndex;
    }

    public final List<?> asList() {
        return CollectionsKt.listOf(new Object[]{this.connected, this.playbackState, this.currentItemIndex});
    }

    @Override
    public final boolean equals(Object obj) {
        // A null or foreign-typed argument fails this instanceof test first, so equals returns
        // false before any field is read.
        if (!(obj instanceof ChromecastSessionState)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return ValueUtils.deepEquals(asList(), ((ChromecastSessionState) obj).asList());
    }

    @Override
    public final int hashCode() {
        return asList().hashCode();
    }

    @Override
    public final String toString() {
        return "ChromecastSessionState(connected=" + this.connected + ", playbackState=" + this.playbackState + ", currentItemIndex=" + this.currentItemIndex + ")";
    }
}
