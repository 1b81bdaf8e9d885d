// Stands in for a streaming library's Screen, which no job of this project uses.
package com.haishinkit.gles.screen;

public final class Screen {
    public static Screen d() {
        return new Screen();
    }

    public static Screen b() {
        return new Screen();
    }
}
