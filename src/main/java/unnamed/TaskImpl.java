/*
 * Holds the state of one task under a single lock: whether it is complete or cancelled, and its
 * result or exception. It also runs callbacks when the task ends. addListener() queues a callback
 * while the task is incomplete, or runs it at once on the calling thread if the task is already
 * complete. The success and failure helpers wrap their listener with an executor from Executors2
 * before adding it. notifyListeners() runs the queued callbacks in order under the lock and then
 * drops the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * task的实现类
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public boolean completed;
    public volatile boolean canceled;
    public TResult result;
    public Exception exception;
    public List<ResultCallback2<TResult>> listeners = new ArrayList<>();


    @Override
    public final Task<TResult> addOnFailureListener(FailureListener failureListener) {
        Executor executor = Executors2.get();
        addListener(new ExecutorFailureCallback(executor, failureListener));
        return this;
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            if (exception != null) {
                // A stored exception is rethrown wrapped in RuntimeException instead of a result
                // being returned.
                throw new RuntimeException(exception);
            }
            return result;
        }
    }
    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // Success needs all three conditions: completed, not cancelled, and no exception.
            return completed && !canceled && exception == null;
        }
    }

    /**
     * 通知回调的方法
     */
    public final void notifyListeners() {
        synchronized (lock) {
            for(ResultCallback2<TResult> listener : listeners) {
                try {
                    listener.onResult(this);
                } catch (RuntimeException ex) {
                    // A callback's runtime exception escapes at once, so the callbacks after it do
                    // not run.
                    throw ex;
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            }
            // The queued callbacks are released after they have run once.
            listeners = null;
        }
    }

    @Override
    public final Task<TResult> addOnSuccessListener(SuccessListener<TResult> successListener) {
        Executor executor = Executors2.get();
        addListener(new ExecutorSuccessCallback(executor, successListener));
        return this;
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final Task<TResult> addListener(ResultCallback2<TResult> completionListener) {
        boolean complete;
        synchronized (lock) {
            complete = isComplete();
            if (!complete) {
                listeners.add(completionListener);
            }
        }
        // The callback runs outside the lock, so other threads do not wait on the lock while it
        // executes.
        if (complete) {
            completionListener.onResult(this);
        }
        return this;
    }
}
