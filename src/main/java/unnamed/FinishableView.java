package unnamed;

/**
 * A screen its presenter may close.
 */
public interface FinishableView {
    void finishPage();
}
