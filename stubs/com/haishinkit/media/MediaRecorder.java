// Stands in for a streaming library's MediaRecorder, which no job of this project uses.
package com.haishinkit.media;

public final class MediaRecorder {
    public static MediaRecorder d() {
        return new MediaRecorder();
    }
}
