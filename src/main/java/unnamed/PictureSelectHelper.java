/*
 * Opens the image-only gallery with thumbnails drawn by GlideImageEngine, in single-selection mode
 * capped at one item. Both entry points build the same request and differ only in the crop engine;
 * the chosen item, or a cancel, goes to the one listener given at construction.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * Picks one picture for a head image, as it is or cropped (the cropped file is the item's cut
 * path), and hands the result to the listener.
 */
public class PictureSelectHelper {

    /**
     * The library's result callback fixed to LocalMedia, so a listener can be passed straight to
     * forResult.
     */
    public interface OnSelectListener extends OnResultCallbackListener<LocalMedia> {
    }

    private final Context context;
    private final OnSelectListener listener;

    public PictureSelectHelper(Context context, OnSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void selectPicture() {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .forResult(listener);
    }

    /**
     * Same as selectPicture except that PictureCropEngine is set, so the item comes back after
     * cropping.
     */
    public void selectCroppedPicture() {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setCropEngine(new PictureCropEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .forResult(listener);
    }
}
