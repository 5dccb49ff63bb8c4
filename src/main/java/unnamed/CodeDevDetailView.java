/*
 * View callbacks that receive a loaded device detail or report that loading failed.
 */
package unnamed;

import com.melbemex.ikit.coder.home.model.CodeDevDetailModel;

public interface CodeDevDetailView {
    void onDetailLoaded(CodeDevDetailModel detail);

    void onLoadFailed();
}
