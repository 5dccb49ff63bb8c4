package unnamed;

/**
 * The "mine" tab (MinePresenter).
 */
public interface MineView {
    /**
     * The user has logged out: close the app's screens.
     */
    void finishTask();
}
