/*
 * Handles one ChromecastPlatform channel: the index picks the plugin operation, as ChromecastApi
 * assigns them. The argument list is unpacked in order; the result goes back wrapped, a throw as
 * the three-string error list. connect answers later through ResultReply.
 */
package app.chromecast;

import channels.MessageChannel;

import errors.ErrorWrapper;

import java.util.List;

import replies.Reply;

import results.ResultWrapper;

public final class MessageHandler implements MessageChannel.Handler {
    public final ChromecastPlugin plugin;
    public final int index;

    public MessageHandler(ChromecastPlugin plugin, int index) {
        this.plugin = plugin;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, Reply reply) {
        List<?> args = (List<?>) message;
        Object result = null;
        try {
            switch (index) {
                case 0: plugin.showExpandedControls(); break;
                case 1: result = plugin.requestState(); break;
                case 2:
                    plugin.connect((String) args.get(0), new ResultReply(reply, 0));
                    return;
                case 3: result = plugin.getPosition(); break;
                case 4: plugin.disconnect(); break;
                case 5: plugin.startDiscovery(); break;
                case 6: plugin.stopDiscovery(); break;
                case 7:
                    plugin.setQueue((List<CastItem>) args.get(0), (Long) args.get(1), (Long) args.get(2), (String) args.get(3), (AnalyticsMetadata) args.get(4));
                    break;
                case 8: plugin.seekTo((Long) args.get(0)); break;
                case 9: plugin.play(); break;
                default: plugin.pause(); break;
            }
        } catch (Throwable exception) {
            reply.reply(ErrorWrapper.wrapError(exception));
            return;
        }
        reply.reply(ResultWrapper.wrap(result));
    }
}
