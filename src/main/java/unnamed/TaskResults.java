/*
 * Returns the task's b() value when its d() check is true; otherwise it throws an
 * ExecutionException wrapping whatever a() returns.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class TaskResults {

    public static <TResult> TResult awaitResult(
            mt<TResult> task
    ) throws ExecutionException {
        if (task.d()) {
            return task.b();
        }
        throw new ExecutionException(task.a());
    }
}
