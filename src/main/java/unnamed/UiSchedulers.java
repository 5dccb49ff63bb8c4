package unnamed;

import io.reactivex.Scheduler;

public final class UiSchedulers {

    public static Scheduler mainThread() {
        return MainThreadScheduler.mainThread();
    }
}
