// Stands in for the Flutter engine's basic message channel.
package channels;

import java.nio.ByteBuffer;

import messages.ChannelCodec;
import messages.Messenger;

import replies.Reply;

public class MessageChannel {
    public interface Handler {
        void onMessage(Object message, Reply reply);
    }

    private final Messenger messenger;
    private final String name;
    private final ChannelCodec codec;

    public MessageChannel(Messenger messenger, String name, ChannelCodec codec, Object taskQueue, int flags) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Registers a handler that gets decoded messages and whose replies are encoded; null unregisters. */
    public void setHandler(Handler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMessage(codec.decodeMessage((ByteBuffer) message), value -> reply.reply(codec.encodeMessage(value))));
    }

    public void send(Object message, Reply reply) {
        messenger.send(name, codec.encodeMessage(message), reply == null ? null : encoded -> reply.reply(codec.decodeMessage((ByteBuffer) encoded)));
    }
}
