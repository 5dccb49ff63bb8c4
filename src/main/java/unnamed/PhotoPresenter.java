package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Picks photos for a screen through PhotoPicker and hands them to its PhotoCallback.
 */
public class PhotoPresenter {
    /**
     * As many as an ImageRecyclerView holds.
     */
    private static final int MAX_PHOTOS = 9;

    private final Context context;
    private final PhotoCallback callback;

    /**
     * The context must be a FragmentActivity, which the picker starts from.
     */
    public PhotoPresenter(Context context, PhotoCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void choosePhoto() {
        new PhotoPicker((FragmentActivity) context, callback::onResult).pick(MAX_PHOTOS);
    }
}
