package unnamed;

import com.melbemex.ikit.common.model.ImageModel;

import java.util.ArrayList;

/**
 * Receives the photos picked through PhotoPresenter.
 */
public interface PhotoCallback {
    void onResult(ArrayList<ImageModel> images);
}
