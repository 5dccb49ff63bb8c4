/*
 * JsonConverter for CheckerOrderBean.VoStorePhotosBean; getTypeClass supplies the element class
 * the generic base works with.
 */
package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerOrderBean;

public class StorePhotosAdapter extends JsonConverter<CheckerOrderBean.VoStorePhotosBean> {
    @Override
    public Class<CheckerOrderBean.VoStorePhotosBean> getTypeClass() {
        return CheckerOrderBean.VoStorePhotosBean.class;
    }
}
