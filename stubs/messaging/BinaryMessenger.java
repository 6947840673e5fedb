// Stand-in for the plugin host's messenger type; the caller hands in the messenger.
package messaging;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public interface BinaryMessenger {
    // The two ints are taken as given. The reply goes to the callback through the executor.
    void send(byte[] message, int offset, int replyValue, Executor executor, Consumer<Object> callback);
}
