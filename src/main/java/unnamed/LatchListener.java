package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import java.util.concurrent.CountDownLatch;

/**
 * Acts as both {@link OnFailureListener} and {@link OnSuccessListener} and counts
 * down {@link #latch} once a result, success or failure, arrives.
 */
public class LatchListener<TResult> implements OnFailureListener, OnSuccessListener<TResult> {
    /**
     * The count is one, so the first success or failure releases waiters. Later calls leave the
     * count at zero.
     */
    public final CountDownLatch latch;

    public LatchListener() {
        this.latch = new CountDownLatch(1);
    }

    @Override
    public final void onFailure(Exception e) {
        latch.countDown();
    }

    @Override
    public final void onSuccess(TResult tResult) {
        latch.countDown();
    }
}
