// Stands in for a streaming library's RtmpSocket, which no job of this project uses.
package com.haishinkit.rtmp;

public final class RtmpSocket {
    public static RtmpSocket a() {
        return new RtmpSocket();
    }
}
