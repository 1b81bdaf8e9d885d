// Stands in for a streaming library's MediaMixer, which no job of this project uses.
package com.haishinkit.media;

public final class MediaMixer {
    public static MediaMixer d() {
        return new MediaMixer();
    }
}
