package urllauncher;

import channel.BasicMessageChannel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A channel's message handler, shared by the three reply adapters: the message is the list of the
 * call's arguments and the index picks the api method. The reply is a list of the call's one result
 * or, when the call throws, the error reply: a list of the exception's class name and message.
 */
public abstract class ReplyAdapter<A> implements BasicMessageChannel.MessageHandler {
    protected final A api;
    protected final int index;

    protected ReplyAdapter(A api, int index) {
        this.api = api;
        this.index = index;
    }

    protected abstract Object call(List<Object> args);

    @Override
    @SuppressWarnings("unchecked")
    public final void onMessage(Object message, BasicMessageChannel.Reply reply) {
        Object result;
        try {
            // The cast sits inside the try, so a message that is not a list also gives an error
            // reply. A null result still comes back as a one-element list.
            result = Collections.singletonList(call((List<Object>) message));
        } catch (Exception e) {
            // Only Exception is caught; an Error escapes and no reply is sent.
            result = Arrays.asList(e.getClass().getName(), e.getMessage());
        }
        reply.reply(result);
    }
}
