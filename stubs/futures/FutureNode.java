// Stand-in for the future library's resolvable future; its outcome is one field, set once.
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class FutureNode {
    private static final Object CANCELLED = new Object();

    volatile Object value;

    /**
     * This stub ignores mayInterruptIfRunning, whereas the library's future records it and, when
     * it is true, calls interruptTask.
     */
    public boolean cancel(boolean mayInterruptIfRunning) {
        return settle(CANCELLED);
    }

    public boolean setException(Throwable cause) {
        return settle(new Failure(cause));
    }

    private boolean settle(Object outcome) {
        if (!FutureState.ATOMIC_HELPER.casValue(this, null, outcome)) {
            return false;
        }
        FutureState.releaseWaiters(this);
        return true;
    }

    public Object get() throws InterruptedException, ExecutionException {
        Object outcome;
        synchronized (this) {
            while ((outcome = value) == null) {
                wait();
            }
        }
        if (outcome == CANCELLED) {
            throw new CancellationException();
        }
        if (outcome instanceof Failure failure) {
            throw new ExecutionException(failure.cause);
        }
        return outcome == FutureState.NULL_VALUE ? null : outcome;
    }

    private record Failure(Throwable cause) {
    }
}
