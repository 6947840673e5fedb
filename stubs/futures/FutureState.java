// Stand-in for the future library's shared state: the null sentinel, the outcome compare-and-set and waiter release.
package futures;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FutureState {
    public static final Object NULL_VALUE = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    private FutureState() {
    }

    /**
     * This stub wakes blocked get callers with notifyAll; the library instead unparks each thread
     * on its waiter list.
     */
    public static void releaseWaiters(FutureNode node) {
        synchronized (node) {
            node.notifyAll();
        }
    }

    public static final class AtomicHelper {
        private static final AtomicReferenceFieldUpdater<FutureNode, Object> VALUE =
                AtomicReferenceFieldUpdater.newUpdater(FutureNode.class, Object.class, "value");

        public boolean casValue(FutureNode node, Object expected, Object newValue) {
            return VALUE.compareAndSet(node, expected, newValue);
        }
    }
}
