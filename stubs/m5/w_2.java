// Stands in for the Flutter engine's basic message channel under its shortened name.
package m5;

import channels.MessageChannel;

import messages.ChannelCodec;

public class w_2 extends MessageChannel {
    public w_2(M6.f_2 messenger, String name, ChannelCodec codec, Object taskQueue, int flags) {
        super(messenger, name, codec, taskQueue, flags);
    }

    public void Q(Handler handler) {
        setHandler(handler);
    }
}
