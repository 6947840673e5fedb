// Stand-in for the coroutine library's completable value; the JDK's CompletableFuture does the waiting.
package deferred;

import java.util.concurrent.CompletableFuture;

public final class Deferred {
    private final CompletableFuture<Object> value = new CompletableFuture<>();

    public boolean complete(Object result) {
        return value.complete(result);
    }

    public Object await() {
        return value.join();
    }
}
