/*
 * Completes a Task from outside. setResult or setException marks the shared TaskImpl completed
 * under its lock, stores the outcome, wakes threads waiting on that lock and notifies listeners.
 * Whichever call comes first wins, and every later call does nothing.
 */
package unnamed;

public class TaskSource<TResult> {
    private final TaskImpl<TResult> source = new TaskImpl<>();

    public Task<TResult> getTask() {
        return source;
    }

    public void setException(Exception exception) {
        TaskImpl<TResult> task = this.source;
        // Completes the task only once, then wakes waiters and notifies listeners
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.exception = exception;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }

    }

    public void setResult(TResult tResult) {
        TaskImpl<TResult> task = this.source;
        synchronized (task.lock) {
            // Once completed is true, a later result or exception is silently ignored.
            if (!task.completed) {
                task.completed = true;
                task.result = tResult;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }

    }
}
