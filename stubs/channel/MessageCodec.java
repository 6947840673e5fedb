// Stand-in for the plugin host's message codec type.
package channel;

public interface MessageCodec {
    byte[] encode(Object message);

    Object decode(byte[] message);
}
