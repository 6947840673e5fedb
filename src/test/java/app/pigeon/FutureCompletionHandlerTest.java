/*
 * Checks how FutureCompletionHandler settles a FutureNode when a job ends. Each test gives the
 * holder a waiter on a fresh node and lets the handler read the job's state through the state
 * field. It then calls invoke with a null or non-null cause and reads the node's outcome and the
 * holder's fields.
 */
package app.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import futures.FutureHolder;
import futures.FutureNode;
import futures.FutureState;
import futures.Waiter;
import jobs.CompletedExceptionally;
import jobs.Finishing;
import jobs.Incomplete;
import kotlin.Unit;
import org.junit.Test;

public class FutureCompletionHandlerTest {
    private final FutureNode node = new FutureNode();
    private final Waiter waiter = new Waiter(node);
    private final FutureHolder holder = new FutureHolder();
    private Object state;
    /**
     * The lambda reads state when invoke runs, so each test sets state before invoking.
     */
    private final FutureCompletionHandler handler = new FutureCompletionHandler(holder, () -> state);

    {
        // Non-null starting values let assertCleared see that the handler resets the holder.
        holder.waiter = waiter;
        holder.value = "value";
        holder.callback = "callback";
    }

    private void assertCleared() {
        assertTrue(holder.done);
        assertNull(holder.waiter);
        assertNull(holder.value);
        assertNull(holder.callback);
    }

    @Test
    public void normalEndReleasesWaiterWithState() throws Exception {
        // Blocks a pool thread in node.get before the handler runs, so the test checks that a
        // waiting thread is woken and not only that the value is stored. The 50 ms sleep gives
        // that thread time to start waiting.
        CompletableFuture<Object> waiting = CompletableFuture.supplyAsync(() -> {
            try {
                return node.get();
            } catch (Exception e) {
                throw new CompletionException(e);
            }
        });
        Thread.sleep(50);
        state = "result";
        assertSame(Unit.INSTANCE, handler.invoke(null));
        assertEquals("result", waiting.get(5, TimeUnit.SECONDS));
        assertCleared();
    }

    @Test
    public void nullStateGivesNull() throws Exception {
        handler.invoke(null);
        assertNull(node.get());
        assertCleared();
    }

    @Test
    public void finishingBoxGivesStateInside() throws Exception {
        Incomplete inner = new Incomplete() { };
        // Finishing is not an Incomplete, and the handler is expected to unwrap it and settle the
        // node with the inner state.
        state = new Finishing(inner);
        handler.invoke(null);
        assertSame(inner, node.get());
    }

    @Test
    public void cancellationCancelsFuture() {
        // A CancellationException cause cancels the node; any other cause, as in the next test,
        // fails it with that exact cause.
        handler.invoke(new CancellationException());
        assertThrows(CancellationException.class, node::get);
        assertCleared();
    }

    @Test
    public void otherCauseFailsFuture() {
        IOException cause = new IOException("lost");
        handler.invoke(cause);
        assertSame(cause, assertThrows(ExecutionException.class, node::get).getCause());
        assertCleared();
    }

    @Test
    public void unfinishedOrFailedJobThrows() {
        // With no cause, an Incomplete state is expected to throw IllegalStateException. A
        // CompletedExceptionally state rethrows its own cause, even a checked one.
        state = new Incomplete() { };
        assertThrows(IllegalStateException.class, () -> handler.invoke(null));
        IOException cause = new IOException("checked");
        state = new CompletedExceptionally(cause);
        assertSame(cause, assertThrows(IOException.class, () -> handler.invoke(null)));
    }

    @Test
    public void settledFutureKeepsOutcomeAndWaiter() throws Exception {
        // Settling the node first makes every later invoke lose the compare-and-set, so the first
        // outcome stays. The handler still sets done but is expected to leave the waiter in place.
        FutureState.ATOMIC_HELPER.casValue(node, null, "first");
        state = "second";
        handler.invoke(null);
        handler.invoke(new CancellationException());
        handler.invoke(new IOException());
        assertEquals("first", node.get());
        assertTrue(holder.done);
        assertSame(waiter, holder.waiter);
    }
}
