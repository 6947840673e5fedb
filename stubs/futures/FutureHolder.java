// Stand-in for the future library's holder of a resolvable future.
package futures;

public final class FutureHolder {
    public boolean done;
    public Waiter waiter;
    public Object value;
    public Object callback;
}
