package unnamed;

/**
 * The feedback screen, told when the server has stored the feedback.
 */
public interface FeedBackView {
    void onSubmitSuccess();
}
