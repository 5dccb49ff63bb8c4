/*
 * Holds a push-service connection: the IPushInvoke binder, a pending request, the context, and a
 * listener that is told of failures. An atomic integer tracks the connection state.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.hihonor.push.framework.aidl.IPushInvoke;
import com.hihonor.push.sdk.common.data.ErrorEnum;

import java.util.concurrent.atomic.AtomicInteger;

public class PushConnectionClient implements PushConnection{
    public PendingRequest pendingRequest;
    public volatile IPushInvoke pushInvoke;
    public final PushConnection.Listener listener;
    public final Context context;
    /**
     * The state starts at 1, and isConnecting treats 3 and 4 as connecting.
     */
    public final AtomicInteger connectionState = new AtomicInteger(1);

    public PushConnectionClient(Context context, PushConnection.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    public boolean isConnecting() {
        return connectionState.get() == 3 || connectionState.get() == 4;
    }

    public final void notifyFailed(int result) {
        Logger.log("PushConnectionClient","notifyFailed result: " + result);
        if (this.listener != null) {
            // The listener must be a PushClientManager.ConnectionListener, or this cast throws
            // ClassCastException.
            PushClientManager.ConnectionListener connectionListener =
                    (PushClientManager.ConnectionListener) this.listener;
            // deliver on the manager's handler thread
            if (Looper.myLooper() == connectionListener.this$0.handler.getLooper()) {
                connectionListener.onConnectionFailed(ErrorEnum.fromCode(result));
            } else {
                // Called from any other thread, the failure is posted, so onConnectionFailed runs
                // later on that handler's looper, after this method returns.
                connectionListener.this$0.handler.post(new ConnectionFailedRunnable(connectionListener, result));
            }
        }
    }
}
