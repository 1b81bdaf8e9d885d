/*
 * Message codec of the VideoPlayerInstanceApi: the standard types plus ChapterData (128) and
 * PlaybackState (129), each written as the list of its fields.
 */
package videoplayer;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.collections.CollectionsKt;

import messages.ChannelCodec;

/**
 * Adds tags 128 and 129 on top of ChannelCodec. Each value is written as its tag byte followed by
 * a list of its fields. It is read back by reading that list and passing its elements by position
 * to the constructor.
 */
public final class PigeonCodec extends ChannelCodec {
    /**
     * Shared instance; the codec holds no fields of its own.
     */
    public static final PigeonCodec INSTANCE = new PigeonCodec();

    @Override
    public Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case (byte) 128:
                return new ChapterData((Long) ((List<?>) readValue(buffer)).get(0));
            case (byte) 129: {
                List<?> list = (List<?>) readValue(buffer);
                return new PlaybackState((Long) list.get(0), (Long) list.get(1));
            }
            default:
                // Other tags are left to the base codec.
                return super.readValueOfType(type, buffer);
        }
    }

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof ChapterData) {
            stream.write(128);
            writeValue(stream, CollectionsKt.listOf(new Object[]{((ChapterData) value).start}));
        } else if (value instanceof PlaybackState) {
            PlaybackState state = (PlaybackState) value;
            stream.write(129);
            // position comes first and bufferedPosition second, the order in which the 129 case
            // reads them back.
            writeValue(stream, CollectionsKt.listOf(new Object[]{state.position, state.bufferedPosition}));
        } else {
            super.writeValue(stream, value);
        }
    }
}
