// Stand-in for the plugin host's message channel: decodes a message, hands it to the handler and encodes its reply.
package channel;

import plugin.PluginBinding;

import tasks.TaskQueue;

public final class BasicMessageChannel {
    public interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    public interface Reply {
        void reply(Object reply);
    }

    private final PluginBinding binding;
    private final String name;
    private final MessageCodec codec;
    private final TaskQueue taskQueue;

    // The last two arguments are taken as given; they have no behaviour here.
    public BasicMessageChannel(PluginBinding binding, String name, MessageCodec codec, TaskQueue taskQueue, int flags, boolean option) {
        this.binding = binding;
        this.name = name;
        this.codec = codec;
        this.taskQueue = taskQueue;
    }

    public void setMessageHandler(MessageHandler handler) {
        if (handler == null) {
            binding.setMessageHandler(name, null, null);
            return;
        }
        binding.setMessageHandler(name, (bytes, reply) ->
                handler.onMessage(codec.decode(bytes), result -> reply.accept(codec.encode(result))), taskQueue);
    }
}
