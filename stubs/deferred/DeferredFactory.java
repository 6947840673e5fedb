// Stand-in for the coroutine library's factory of completable values.
package deferred;

public final class DeferredFactory {
    private DeferredFactory() {
    }

    public static Deferred create() {
        return new Deferred();
    }
}
