/*
 * Completes a held future from a job's completion: invoke gets the job's completion cause and
 * either cancels the future's waiter node, fails it with that cause, or reads the finished job
 * state and stores it as the node's value. In each branch the holder is marked done first. Its
 * value, waiter and callback are cleared only when the node accepts the outcome, so a node already
 * completed elsewhere, or a null waiter, leaves them in place.
 */
package app.pigeon;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import jobs.CompletedExceptionally;
import jobs.Finishing;
import jobs.Incomplete;
import jobs.Job;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import futures.FutureHolder;
import futures.FutureNode;
import futures.FutureState;
import futures.Waiter;

/**
 * Completes the held future with the outcome of the job once the job finishes.
 */
public final class FutureCompletionHandler extends Lambda implements Function1 {
    /**
     * Its done, value, waiter and callback fields are written by invoke.
     */
    public final FutureHolder future;
    public final Job job;

    public FutureCompletionHandler(FutureHolder future, Job job) {
        super(1);
        this.future = future;
        this.job = job;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unboxedState;
        Throwable th = (Throwable) obj;
        if (th != null) {
            // A CancellationException cancels the node instead of failing it with the cause.
            boolean isCancelled = th instanceof CancellationException;
            if (isCancelled) {
                future.done = true;
                Waiter waiterSnapshot = future.waiter;
                if (waiterSnapshot != null && waiterSnapshot.node.cancel(true)) {
                    future.value = null;
                    future.waiter = null;
                    future.callback = null;
                }
            } else {
                future.done = true;
                Waiter waiterSnapshot2 = future.waiter;
                if (waiterSnapshot2 != null && waiterSnapshot2.node.setException(th)) {
                    future.value = null;
                    future.waiter = null;
                    future.callback = null;
                }
            }
        } else {
            // With no cause the job must already be past Incomplete; an exceptional final state
            // rethrows its stored cause unchecked.
            final Object state = this.job.getState();
            if ((state instanceof Incomplete)) {
                throw new IllegalStateException("This job has not completed yet");
            }
            if ((state instanceof CompletedExceptionally)) {
                throw sneakyThrow(((CompletedExceptionally) state).cause);
            }
            Finishing finishing = ((state instanceof Finishing ? (Finishing) state : null));
            unboxedState = state;
            // A boxed state is replaced by the state it wraps.
            if (finishing != null) {
                Incomplete boxedState = finishing.state;
                if (boxedState != null) {
                    unboxedState = boxedState;
                }
            }
            future.done = true;
            Waiter waiterSnapshot3 = future.waiter;
            if (waiterSnapshot3 != null) {
                FutureNode node = waiterSnapshot3.node;
                // The compare-and-set below expects null as the node's prior value, so a null
                // result is stored as FutureState.NULL_VALUE instead.
                Object newValue = unboxedState == null ? FutureState.NULL_VALUE : unboxedState;
                // Waiters are released and the holder cleared only if the node still held null; a
                // lost swap leaves both untouched.
                if (FutureState.ATOMIC_HELPER.casValue(node, null, newValue)) {
                    FutureState.releaseWaiters(node);
                    future.value = null;
                    future.waiter = null;
                    future.callback = null;
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates as it is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
