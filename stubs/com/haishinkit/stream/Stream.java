// Stands in for a streaming library's Stream, which no job of this project uses.
package com.haishinkit.stream;

public final class Stream {
    public static Stream c() {
        return new Stream();
    }
}
