package unnamed;

/**
 * Work a presenter holds that must be stopped when the presenter is released.
 */
public interface Disposable {
    void dispose();
}
