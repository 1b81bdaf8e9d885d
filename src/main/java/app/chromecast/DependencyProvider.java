/*
 * Supplies values chosen by a fixed index: each DependencyProvider is bound to one index at
 * construction, and invoke returns the value for that index on every call. ChromecastApi wraps the
 * index-0 provider in a Lazy to get its message codec.
 */
package app.chromecast;

import com.haishinkit.codec.CodecCapabilities;
import com.haishinkit.gles.PixelTransform;
import com.haishinkit.gles.screen.Screen;
import com.haishinkit.media.MediaMixer;
import com.haishinkit.media.MediaRecorder;
import com.haishinkit.media.source.Camera2Output;
import com.haishinkit.rtmp.RtmpSocket;
import com.haishinkit.stream.Stream;

import common.CommonInstance;

import kotlin.jvm.functions.Function0;

import support.Variant;

public final class DependencyProvider implements Function0 {
    public final int index;

    public DependencyProvider(int index) {
        this.index = index;
    }

    // The index picks which value this provider creates or returns.
    @Override
    public final Object invoke() {
        // Indexes 0, 1 and 16 and any unlisted value create a new ChromecastCodec on each call,
        // with different arguments; the other cases return the result of a static call, a shared
        // instance or, for 17, a boxed integer. For example, index 99 falls to default and yields
        // ChromecastCodec(3).
        switch (index) {
            case 0: return new ChromecastCodec(0);
            case 1: return new ChromecastCodec(1);
            case 2: return CommonInstance.INSTANCE;
            case 3: return new Variant(1);
            case 4: return CodecCapabilities.a();
            case 5: return PixelTransform.a();
            case 6: return PixelTransform.e();
            case 7: return PixelTransform.d();
            case 8: return PixelTransform.b();
            case 9: return Screen.d();
            case 10: return Screen.b();
            case 11: return MediaMixer.d();
            case 12: return MediaRecorder.d();
            case 13: return Camera2Output.a();
            case 14: return RtmpSocket.a();
            case 15: return Stream.c();
            case 16: return new ChromecastCodec(2);
            case 17: return 33554432;
            default: return new ChromecastCodec(3);
        }
    }
}
