package unnamed;

import com.melbemex.ikit.user.home.model.UserQueryDetailModel;

/**
 * 燃气警报设备详情: the device the server holds under the serial number, or none.
 */
public interface UserAlarmDetailView {
    void onDeviceLoaded(UserQueryDetailModel detailModel);

    void onDeviceNotFound();
}
