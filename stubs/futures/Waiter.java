// Stand-in for the future library's waiter on a node.
package futures;

public final class Waiter {
    public final FutureNode node;

    public Waiter(FutureNode node) {
        this.node = node;
    }
}
