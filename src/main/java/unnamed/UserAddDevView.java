package unnamed;

import com.melbemex.ikit.user.home.model.UserQueryDetailModel;

/**
 * 添加设备: scanning the device's code, the device found for it and the outcome of adding it.
 */
public interface UserAddDevView {
    void openImagePicker();

    void onDeviceLoaded(UserQueryDetailModel detail);

    void onDeviceNotFound();

    void onAddSuccess();

    void onAddFailed();

    void close();
}
