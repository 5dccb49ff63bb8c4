/*
 * Tells JsonConverter to convert to and from CheckerOrderBean.VoDocumentPhotoBean.
 */
package unnamed;

import com.melbemex.ikit.checker.home.model.CheckerOrderBean;

public class DocumentPhotoModelType extends JsonConverter<CheckerOrderBean.VoDocumentPhotoBean> {
    @Override
    public Class<CheckerOrderBean.VoDocumentPhotoBean> getTypeClass() {
        return CheckerOrderBean.VoDocumentPhotoBean.class;
    }
}
