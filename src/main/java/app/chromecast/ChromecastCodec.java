/*
 * Message codec of the Chromecast API: the standard types plus CastItem (128), MediaTrack (129),
 * AnalyticsMetadata (130) and ChromecastSessionState (131), each written as its asList and read
 * back through its constructor.
 */
package app.chromecast;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;

import messages.ChannelCodec;

/**
 * Encodes and decodes the plug-in's four Chromecast message classes, handing every other value to
 * ChannelCodec. writeValue emits a one-byte tag and then the object's asList through the same
 * writeValue. readValueOfType matches that tag, reads the following value as a list and passes its
 * elements by position to the constructor, so the list order must agree on both sides.
 */
public final class ChromecastCodec extends ChannelCodec {
    public final int index;

    public ChromecastCodec(int index) {
        this.index = index;
    }

    @Override
    public Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            // The tag is compared as a signed byte: stream.write(128) emits 0x80, which reads back
            // as (byte) 128, that is -128, so the two spellings match.
            case (byte) 128: {
                List<?> list = (List<?>) readValue(buffer);
                // Indices 0 to 9 must follow CastItem.asList order; an element of the wrong type
                // fails here with ClassCastException.
                return new CastItem((String) list.get(0), (String) list.get(1), (String) list.get(2), (String) list.get(3), (String) list.get(4),
                        (String) list.get(5), (Boolean) list.get(6), (List) list.get(7), (String) list.get(8), (String) list.get(9));
            }
            case (byte) 129: {
                List<?> list = (List<?>) readValue(buffer);
                return new MediaTrack((String) list.get(0), (String) list.get(1), (String) list.get(2));
            }
            case (byte) 130: {
                List<?> list = (List<?>) readValue(buffer);
                return new AnalyticsMetadata((String) list.get(0), (String) list.get(1), (String) list.get(2), (String) list.get(3));
            }
            case (byte) 131: {
                List<?> list = (List<?>) readValue(buffer);
                return new ChromecastSessionState((Boolean) list.get(0), (String) list.get(1), (Long) list.get(2));
            }
            default:
                // Tags outside 128 to 131 are left to the base codec.
                return super.readValueOfType(type, buffer);
        }
    }

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof CastItem) {
            stream.write(128);
            writeValue(stream, ((CastItem) value).asList());
        } else if (value instanceof MediaTrack) {
            stream.write(129);
            writeValue(stream, ((MediaTrack) value).asList());
        } else if (value instanceof AnalyticsMetadata) {
            stream.write(130);
            writeValue(stream, ((AnalyticsMetadata) value).asList());
        } else if (value instanceof ChromecastSessionState) {
            stream.write(131);
            writeValue(stream, ((ChromecastSessionState) value).asList());
        } else {
            super.writeValue(stream, value);
        }
    }
}
