// Stands in for a streaming library's PixelTransform, which no job of this project uses.
package com.haishinkit.gles;

public final class PixelTransform {
    public static PixelTransform a() {
        return new PixelTransform();
    }

    public static PixelTransform e() {
        return new PixelTransform();
    }

    public static PixelTransform d() {
        return new PixelTransform();
    }

    public static PixelTransform b() {
        return new PixelTransform();
    }
}
