// Stand-in for the coroutine library's box around an incomplete state; not an Incomplete itself.
package jobs;

public final class Finishing {
    public final Incomplete state;

    public Finishing(Incomplete state) {
        this.state = state;
    }
}
