// Stands in for a streaming library's CodecCapabilities, which no job of this project uses.
package com.haishinkit.codec;

public final class CodecCapabilities {
    public static CodecCapabilities a() {
        return new CodecCapabilities();
    }
}
