/*
 * Runs a primary request and a thumbnail request as one Request, and is also the coordinator both
 * of them report to. It keeps a state for each request under the shared lock. begin starts the
 * thumbnail, then the primary. A primary success or failure is passed on to the parent, while
 * thumbnail outcomes are only recorded. Only the primary may set an image or report being cleared.
 * isRunning, isComplete and isCleared read the primary's state alone. setRequests must run before
 * begin, clear, pause or isAnyResourceSet, because those call both requests directly.
 */
package unnamed;

public class PairedRequestCoordinator implements RequestCoordinator, Request {


    /**
     * Supplied by the caller. Every method except the constructor, setRequests and isEquivalentTo
     * synchronizes on it.
     */
    private final Object lock;
    /**
     * May be null. In that case every parent check passes, and getRoot returns this.
     */
    private final RequestCoordinator parent;
    /**
     * Marked volatile because setRequests writes these and isEquivalentTo reads them without
     * holding lock.
     */
    private volatile Request primaryRequest;
    private volatile Request thumbRequest;
    /**
     * Both states start as CLEARED, so isCleared reports true until begin runs.
     */
    private RequestCoordinator.RequestState primaryState = RequestCoordinator.RequestState.CLEARED;
    private RequestCoordinator.RequestState thumbState = RequestCoordinator.RequestState.CLEARED;

    // true while this coordinator is handling a call to begin()
    private boolean isRequestRunning;

    public PairedRequestCoordinator(Object requestLock, RequestCoordinator parent) {
        this.lock = requestLock;
        this.parent = parent;
    }

    private boolean isParentCanSetRequest() {
        RequestCoordinator parent = this.parent;
        return parent == null || parent.canSetImage(this);
    }

    private boolean isParentCanNotifyStatus() {
        RequestCoordinator parent = this.parent;
        return parent == null || parent.canNotifyCleared(this);
    }

    private boolean isParentCanNotifyCompletion() {
        RequestCoordinator parent = this.parent;
        return parent == null || parent.canNotifyCompleted(this);
    }

    public void setRequests(Request primaryRequest, Request thumbRequest) {
        this.primaryRequest = primaryRequest;
        this.thumbRequest = thumbRequest;
    }

    @Override
    public boolean isCleared() {
        synchronized (lock) {
            return primaryState == RequestCoordinator.RequestState.CLEARED;
        }
    }

    @Override
    public boolean canNotifyCleared(Request request) {
        synchronized (lock) {
            // The primary may report being cleared only while neither request has a resource set.
            // The thumbnail never may.
            return isParentCanNotifyStatus()
                    && request.equals(primaryRequest)
                    && !isAnyResourceSet();
        }
    }

    @Override
    public boolean canNotifyCompleted(Request request) {
        synchronized (lock) {
            // The thumbnail may still report completion only until the primary has succeeded.
            return isParentCanNotifyCompletion()
                    && (request.equals(primaryRequest)
                    || primaryState != RequestCoordinator.RequestState.SUCCESS);
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            // States are reset before the requests are cleared, so any callback during clearing
            // already sees CLEARED.
            isRequestRunning = false;
            primaryState = RequestCoordinator.RequestState.CLEARED;
            thumbState = RequestCoordinator.RequestState.CLEARED;
            thumbRequest.clear();
            primaryRequest.clear();
        }
    }

    @Override
    public void onRequestSuccess(Request request) {
        synchronized (lock) {
            // Any request other than the thumbnail is treated as the primary. Its success marks
            // the pair complete and goes to the parent.
            if (!request.equals(thumbRequest)) {
                primaryState = RequestState.SUCCESS;
                if (parent != null) {
                    parent.onRequestSuccess(this);
                }
                // A success also clears the thumbnail request if it hasn't finished yet.
                if (!thumbState.isFinished()) {
                    thumbRequest.clear();
                }
                return;
            }
            // A thumbnail success is only recorded, and the parent is not told.
            thumbState = RequestState.SUCCESS;

        }
    }

    @Override
    public boolean canSetImage(Request request) {
        synchronized (lock) {
            // A paused primary may not set its image, and the thumbnail never may.
            return isParentCanSetRequest()
                    && request.equals(primaryRequest)
                    && primaryState != RequestCoordinator.RequestState.PAUSED;
        }
    }

    @Override
    public boolean isRunning() {
        synchronized (lock) {
            return primaryState == RequestCoordinator.RequestState.RUNNING;
        }
    }

    @Override
    public boolean isAnyResourceSet() {
        synchronized (lock) {
            // This is true as soon as either request holds a resource. The thumbnail is checked
            // first.
            return thumbRequest.isAnyResourceSet() || primaryRequest.isAnyResourceSet();
        }
    }

    @Override
    public boolean isEquivalentTo(Request o) {
        if (o instanceof PairedRequestCoordinator) {
            PairedRequestCoordinator that = (PairedRequestCoordinator) o;
            // Compares both slots through each request's own isEquivalentTo, and a null slot
            // matches only a null slot. It reads the other coordinator's fields without taking a
            // lock.
            return (primaryRequest != null
                    ? primaryRequest.isEquivalentTo(that.primaryRequest)
                    : that.primaryRequest == null)
                    && (thumbRequest != null
                    ? thumbRequest.isEquivalentTo(that.thumbRequest)
                    : that.thumbRequest == null);
        }
        return false;
    }

    @Override
    public RequestCoordinator getRoot() {
        synchronized (lock) {
            // Walks up through the parents to the topmost coordinator.
            return parent != null ? parent.getRoot() : this;
        }
    }

    @Override
    public void pause() {
        synchronized (lock) {
            // Only a request whose state is not finished is paused, and a finished state is kept
            // as it is.
            if (!thumbState.isFinished()) {
                thumbState = RequestCoordinator.RequestState.PAUSED;
                thumbRequest.pause();
            }
            if (!primaryState.isFinished()) {
                primaryState = RequestCoordinator.RequestState.PAUSED;
                primaryRequest.pause();
            }
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return primaryState == RequestCoordinator.RequestState.SUCCESS;
        }
    }

    @Override
    public void onRequestFailed(Request request) {
        synchronized (lock) {
            // Any request other than the primary counts as the thumbnail. Its failure is recorded
            // but not passed on, so the primary can still succeed.
            if (!request.equals(primaryRequest)) {
                thumbState = RequestCoordinator.RequestState.FAILED;
                return;
            }
            primaryState = RequestState.FAILED;
            if (parent != null) {
                parent.onRequestFailed(this);
            }
        }
    }

    @Override
    public void begin() {
        synchronized (lock) {
            isRequestRunning = true;
            // If we're already finished with the full request and it's resource, don't bother
            // starting the thumbnail.
            try {
                // For example, a second begin after the primary has succeeded skips the thumbnail.
                // A thumbnail that is already RUNNING is not begun again.
                if (primaryState != RequestCoordinator.RequestState.SUCCESS
                        && thumbState != RequestCoordinator.RequestState.RUNNING) {
                    thumbState = RequestCoordinator.RequestState.RUNNING;
                    thumbRequest.begin();
                }
                // If thumbRequest.begin() leads to clear() on this thread, the reentrant lock lets
                // clear reset this flag. The primary is then not begun.
                if (isRequestRunning && primaryState != RequestCoordinator.RequestState.RUNNING) {
                    primaryState = RequestCoordinator.RequestState.RUNNING;
                    primaryRequest.begin();
                }
            } finally {
                // The flag is reset in finally, so it is cleared even if a begin call throws.
                isRequestRunning = false;
            }
        }
    }
}
