/*
 * Immutable description of one media item to cast: id, stream url, display text, image, live flag,
 * a list of tracks, a licence server url and a collection id. asList orders all ten fields once,
 * and equals and hashCode are built on that list, so a new field must be added to the constructor,
 * asList and toString together to keep equality consistent.
 */
package app.chromecast;

import format.ToStringHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;

import media.ValueUtils;

public final class CastItem {
    public final String album;
    public final String author;
    public final String collectionId;
    public final String id;
    public final String imageUrl;
    public final Boolean live;
    public final String title;
    public final List tracks;
    public final String url;
    public final String widevineLicenceServerUrl;

    /**
     * Ten positional parameters in the same order asList uses; any of them may be null, including
     * the boxed live flag, since nothing here checks them.
     */
    public CastItem(String id, String url, String title, String imageUrl, String author, String album, Boolean live, List tracks, String widevineLicenceServerUrl, String collectionId) {
        this.id = id;
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.author = author;
        this.album = album;
        this.live = live;
        this.tracks = tracks;
        this.widevineLicenceServerUrl = widevineLicenceServerUrl;
        this.collectionId = collectionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CastItem)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // Compares the two ten-element field lists, so instances built from equal values, the
        // tracks list included, are equal even when they are distinct objects.
        return ValueUtils.deepEquals(asList(), ((CastItem) obj).asList());
    }

    @Override
    public final int hashCode() {
        return asList().hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.build(new StringBuilder("CastItem(id=").append(this.id).append(", url=").append(this.url).append(", title=")
                .append(this.title).append(", imageUrl=").append(this.imageUrl).append(", author=").append(this.author).append(", album=").append(this.album)
                .append(", live=").append(this.live).append(", tracks=").append(this.tracks).append(", widevineLicenceServerUrl=")
                .append(this.widevineLicenceServerUrl).append(", collectionId="), this.collectionId, ")");
    }

    public final List<?> asList() {
        return CollectionsKt.listOf(new Object[]{this.id, this.url, this.title, this.imageUrl, this.author, this.album, this.live, this.tracks, this.widevineLicenceServerUrl, this.collectionId});
    }
}
