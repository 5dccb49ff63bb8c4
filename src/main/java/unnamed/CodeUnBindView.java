package unnamed;

/**
 * Unbinding a detector from its controller.
 */
public interface CodeUnBindView {
    void onUnbindSuccess();
}
