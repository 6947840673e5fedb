/*
 * Turns channel values into bytes and back with Java serialization, one object per message. The
 * path and video codecs inherit both methods unchanged.
 */
package urllauncher;

import channel.MessageCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

/**
 * Encodes the values that the channels carry (null, Boolean, Long, Double, String, List, Map) with
 * the JDK's object streams.
 */
public class StandardMessageCodec implements MessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();

    protected StandardMessageCodec() {
    }

    @Override
    public byte[] encode(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The try-with-resources closes the stream before toByteArray runs, so the header and
        // buffered data are in the bytes. A null message encodes to a serialized null, not to a
        // null array.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(message);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    @Override
    public Object decode(byte[] message) {
        // Null input gives null without reading anything; an empty array instead fails in the
        // ObjectInputStream constructor, and that IOException is rethrown unchecked.
        if (message == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(message))) {
            return in.readObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
