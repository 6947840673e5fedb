package callbacks;

import deferred.Deferred;

import java.util.function.Consumer;

/**
 * A messenger's reply callback: the reply that it is given completes the deferred.
 */
public final class DeferredCallback implements Consumer<Object> {
    private final Deferred deferred;

    // The int that callers pass (PigeonSetup gives 10) is taken as given; it has no behaviour here.
    public DeferredCallback(Deferred deferred, int mode) {
        // The mode argument is not stored, so two callbacks with different modes behave alike.
        this.deferred = deferred;
    }

    @Override
    public void accept(Object reply) {
        // Every reply, whatever its type, becomes the deferred's value.
        deferred.complete(reply);
    }
}
