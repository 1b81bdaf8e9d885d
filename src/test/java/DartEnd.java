import channels.MessageChannel;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import messages.ChannelCodec;
import messages.Messenger;
import messages.PlatformMessenger;

/** The Dart end of the engine, joined to the platform end that the plug-ins get. */
final class DartEnd {
    final PlatformMessenger platform = new PlatformMessenger();
    private final Messenger dart = new Messenger();
    private final boolean print;

    DartEnd(boolean print) {
        this.print = print;
        dart.join(platform);
    }

    /** Sends the arguments (null for none) on the channel and answers the decoded reply. */
    Object call(String channel, ChannelCodec codec, Object... args) {
        Object[] reply = new Object[1];
        new MessageChannel(dart, channel, codec, null, 7).send(args.length == 0 ? null : Arrays.asList(args), value -> reply[0] = value);
        if (print) {
            System.out.println(channel.replaceFirst(".*(Platform|Api)\\.", "") + " " + Arrays.toString(args) + " -> " + reply[0]);
        }
        return reply[0];
    }

    /** Listens on an event channel; the list gets each decoded envelope, or "end of stream". */
    List<Object> listen(String channel) {
        List<Object> events = new ArrayList<>();
        ChannelCodec codec = new ChannelCodec();
        dart.setMessageHandler(channel, (message, reply) -> {
            Object event = message == null ? "end of stream" : codec.decodeMessage((ByteBuffer) message);
            if (print) {
                System.out.println("event on " + channel + ": " + event);
            }
            events.add(event);
        });
        new MessageChannel(dart, channel, codec, null, 0).send("listen", null);
        return events;
    }
}
