// Stand-in for the plugin host's binding: one handler and task queue per channel name, and the host's send.
package plugin;

import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import tasks.TaskQueue;

public final class PluginBinding {
    private record Registration(BiConsumer<byte[], Consumer<byte[]>> handler, TaskQueue taskQueue) {
    }

    private final Map<String, Registration> channels = new ConcurrentHashMap<>();

    public TaskQueue getTaskQueue() {
        return new TaskQueue();
    }

    public void setMessageHandler(String channel, BiConsumer<byte[], Consumer<byte[]>> handler, TaskQueue taskQueue) {
        if (handler == null) {
            channels.remove(channel);
        } else {
            channels.put(channel, new Registration(handler, taskQueue));
        }
    }

    /**
     * Sends the bytes on the channel as the host would and waits for the reply's bytes; a channel
     * with no handler gets a null reply.
     */
    public byte[] send(String channel, byte[] message) {
        Registration registration = channels.get(channel);
        if (registration == null) {
            return null;
        }
        CompletableFuture<byte[]> reply = new CompletableFuture<>();
        Runnable call = () -> registration.handler().accept(message, reply::complete);
        if (registration.taskQueue() == null) {
            call.run();
        } else {
            registration.taskQueue().execute(call);
        }
        return reply.join();
    }
}
