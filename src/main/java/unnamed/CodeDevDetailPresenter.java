package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.model.ImageFixModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A managed detector's detail.
 */
public class CodeDevDetailPresenter extends CodePresenter<CodeDevDetailView> {

    public CodeDevDetailPresenter(Context context) {
        super(context);
    }

    public void loadDetail(String devTypeId, String onlyId) {
        loadDevice(devTypeId, onlyId, view::onDetailLoaded, view::onLoadFailed);
    }

    /**
     * Names each photo by its key (dev, env, card); a null list is left alone.
     */
    public void preparePhotos(List<ImageFixModel> photos) {
        if (photos == null) {
            return;
        }
        Map<String, String> names = new HashMap<>();
        names.put("dev", "设备图片");
        names.put("env", "环境图片");
        names.put("card", "安装图片");
        for (ImageFixModel photo : photos) {
            photo.setTypeName(names.get(photo.getPhotoKey()));
        }
    }
}
