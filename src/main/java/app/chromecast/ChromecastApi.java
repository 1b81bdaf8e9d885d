/*
 * Registers the platform side of the Chromecast message API on a Messenger. setUp creates one
 * MessageChannel per operation, all sharing the codec from getMessageCodec, and attaches a
 * MessageHandler that forwards calls to the given ChromecastPlugin; a null host sets a null
 * handler on every channel instead. The class holds only static state, the single instance and the
 * codec delegate, so setUp can be called again with another host or with null.
 */
package app.chromecast;

import channels.MessageChannel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import messages.ChannelCodec;
import messages.Messenger;

public final class ChromecastApi {
    public static final ChromecastApi instance;
    public static final Lazy messageCodec$delegate;

    static {
        // Static initialisation builds the singleton first and then the codec delegate; the codec
        // comes from DependencyProvider(0), which yields a ChromecastCodec.
        instance = new ChromecastApi();
        messageCodec$delegate = LazyKt.lazy(new DependencyProvider(0));
    }

    /**
     * Every channel in setUp calls this, so all of them use the codec object that the Lazy
     * delegate returns.
     */
    public static ChannelCodec getMessageCodec() {
        return (ChannelCodec) messageCodec$delegate.getValue();
    }

    /**
     * The chromecastApi argument is used only by getClass(), which throws NullPointerException
     * when it is null; binaryMessenger is also checked for null before any channel is created.
     */
    public static void setUp(ChromecastApi chromecastApi, Messenger binaryMessenger, ChromecastPlugin host) {
        chromecastApi.getClass();
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        String str = "";
        if ("".length() > 0) {
            str = ".".concat("");
        }
        // Each channel name is the base operation name plus the str suffix. The MessageHandler
        // index selects the plugin operation, and the indexes do not follow registration order:
        // connect uses 2 while showExpandedControls uses 0.
        MessageChannel connect = new MessageChannel(binaryMessenger, Intrinsics.stringPlus("dev.flutter.pigeon.videoapp.ChromecastPlatform.connect", str), getMessageCodec(), null, 7);
        if (host != null) {
            connect.setHandler(new MessageHandler(host, 2));
        } else {
            connect.setHandler(null);
        }
        MessageChannel disconnect = new MessageChannel(binaryMessenger, Intrinsics.stringPlus("dev.flutter.pigeon.videoapp.ChromecastPlatform.disconnect", str), getMessageCodec(), null, 7);
        if (host != null) {
            disconnect.setHandler(new MessageHandler(host, 4));
        } else {
            disconnect.setHandler(null);
        }
        MessageChannel startDiscovery = new MessageChannel(binaryMessenger, Intrinsics.stringPlus("dev.flutter.pigeon.videoapp.ChromecastPlatform.startDiscovery", str), getMessageCodec(), null, 7);
        if (host != null) {
            startDiscovery.setHandler(new MessageHandler(host, 5));
        } else {
            startDiscovery.setHandler(null);
        }
        MessageChannel stopDiscovery = new MessageChannel(binaryMessenger, Intrinsics.stringPlus("dev.flutter.pigeon.videoapp.ChromecastPlatform.stopDiscovery", str), getMessageCodec(), null, 7);
        if (host != null) {
            stopDiscovery.setHandler(new MessageHandler(host, 6));
        } else {
            stopDiscovery.setHandler(null);
        }
        MessageChannel setQueue = new MessageChannel(binaryMessenger, Intrinsics.stringPlus("dev.flutter.pigeon.videoapp.ChromecastPlatform.setQueue", str), getMessageCodec(), null, 7);
        if (host != null) {
            setQueue.setHandler(new MessageHandler(host, 7));
        } else {
            setQueue.setHandler(null);
        }
        MessageChannel seekTo = new MessageChannel(binaryMessenger, Intrinsics.stringPlus("dev.flutter.pigeon.videoapp.ChromecastPlatform.seekTo", str), getMessageCodec(), null, 7);
        if (host != null) {
            seekTo.setHandler(new MessageHandler(host, 8));
        } else {
            seekTo.setHandler(null);
        }
        MessageChannel play = new MessageChannel(binaryMessenger, Intrinsics.stringPlus("dev.flutter.pigeon.videoapp.ChromecastPlatform.play", str), getMessageCodec(), null, 7);
        if (host != null) {
            play.setHandler(new MessageHandler(host, 9));
        } else {
            play.setHandler(null);
        }
        MessageChannel pause = new MessageChannel(binaryMessenger, Intrinsics.stringPlus("dev.flutter.pigeon.videoapp.ChromecastPlatform.pause", str), getMessageCodec(), null, 7);
        if (host != null) {
            pause.setHandler(new MessageHandler(host, 10));
        } else {
            pause.setHandler(null);
        }
        MessageChannel showExpandedControls = new MessageChannel(binaryMessenger, Intrinsics.stringPlus("dev.flutter.pigeon.videoapp.ChromecastPlatform.showExpandedControls", str), getMessageCodec(), null, 7);
        if (host != null) {
            showExpandedControls.setHandler(new MessageHandler(host, 0));
        } else {
            showExpandedControls.setHandler(null);
        }
        MessageChannel requestState = new MessageChannel(binaryMessenger, Intrinsics.stringPlus("dev.flutter.pigeon.videoapp.ChromecastPlatform.requestState", str), getMessageCodec(), null, 7);
        if (host != null) {
            requestState.setHandler(new MessageHandler(host, 1));
        } else {
            requestState.setHandler(null);
        }
        // getPosition is the last of the eleven channels; a new operation needs its own channel
        // name and a MessageHandler index not used above.
        MessageChannel getPosition = new MessageChannel(binaryMessenger, Intrinsics.stringPlus("dev.flutter.pigeon.videoapp.ChromecastPlatform.getPosition", str), getMessageCodec(), null, 7);
        if (host != null) {
            getPosition.setHandler(new MessageHandler(host, 3));
        } else {
            getPosition.setHandler(null);
        }
    }
}
