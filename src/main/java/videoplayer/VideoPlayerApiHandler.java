/*
 * Handles one VideoPlayerInstanceApi channel: the index picks the player command, as
 * VideoPlayer.setUpMessageHandlers assigns them. The result goes back wrapped, a throw as the
 * three-string error list.
 */
package videoplayer;

import channels.MessageChannel;

import errors.ErrorWrapper;

import java.util.List;

import replies.Reply;

import results.ResultWrapper;

/**
 * Runs one VideoPlayer command per channel message. The fixed index selects the command and
 * arguments are cast from the message list. The reply is ResultWrapper's one-element list or, on
 * any throw, ErrorWrapper's three-string list.
 */
public final class VideoPlayerApiHandler implements MessageChannel.Handler {
    public final VideoPlayer player;
    public final int index;

    public VideoPlayerApiHandler(VideoPlayer player, int index) {
        this.player = player;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, Reply reply) {
        // Commands without arguments never read args, so only the indices that take an argument
        // need a list.
        List<?> args = (List<?>) message;
        Object result = null;
        try {
            switch (index) {
                case 0: player.setLooping((Boolean) args.get(0)); break;
                case 1: player.setPreferredAudioTrackLanguage((String) args.get(0)); break;
                case 2: player.setChapters((List) args.get(0)); break;
                case 3: player.setVolume((Double) args.get(0)); break;
                case 4: player.setPlaybackSpeed((Double) args.get(0)); break;
                case 5: player.play(); break;
                case 6: player.pause(); break;
                case 7: player.seekTo((Long) args.get(0)); break;
                // The only command with a result; the others reply [null].
                case 8: result = player.getPlaybackState(); break;
                case 9: player.selectClosedCaptionLocale((String) args.get(0)); break;
                // Any index other than 0 to 9 clears the caption selection.
                default: player.clearClosedCaptionLocaleSelection(); break;
            }
        } catch (Throwable exception) {
            reply.reply(ErrorWrapper.wrapError(exception));
            return;
        }
        reply.reply(ResultWrapper.wrap(result));
    }
}
