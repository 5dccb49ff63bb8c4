/*
 * Labels photo entries by key: each ImageFixModel gets a display name looked up from a fixed map
 * of "dev", "env" and "card".
 */
package unnamed;

import com.melbemex.ikit.common.base.BaseFragment;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.model.ImageFixModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoTypePresenter extends MvpView<Object> {

    public PhotoTypePresenter(BaseFragment context) {
        super(context);
    }

    public void setTypeNames(List<ImageFixModel> dataList) {

        Map<String, String> nameMap = buildTypeNameMap();
        for (ImageFixModel imageFixModel : dataList) {
            // A key missing from the map, such as "1" to "4", yields a null type name.
            imageFixModel.setTypeName(nameMap.get(imageFixModel.getPhotoKey()));
        }
    }

    public Map<String, String> buildTypeNameMap() {

        Map<String, String> nameMap = new HashMap<>();
        nameMap.put("dev", "设备图片");
        nameMap.put("env", "环境图片");
        nameMap.put("card", "安装图片");
        return nameMap;
    }
}
