// Stand-in for the coroutine library's job, implemented by the caller.
package jobs;

public interface Job {
    Object getState();
}
