// Stands in for a streaming library's Camera2Output, which no job of this project uses.
package com.haishinkit.media.source;

public final class Camera2Output {
    public static Camera2Output a() {
        return new Camera2Output();
    }
}
