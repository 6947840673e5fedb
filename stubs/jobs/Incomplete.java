// Stand-in for the coroutine library's type of an unfinished job's state.
package jobs;

public interface Incomplete {
}
