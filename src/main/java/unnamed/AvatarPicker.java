package unnamed;

import android.content.Context;

/**
 * The coder's mine screen's head-image picker: PictureSelectHelper's picture choice, opened by
 * show().
 */
public class AvatarPicker extends PictureSelectHelper {

    public interface Callback extends OnSelectListener {
    }

    public AvatarPicker(Context context, Callback callback) {
        super(context, callback);
    }

    public void show() {
        selectPicture();
    }
}
