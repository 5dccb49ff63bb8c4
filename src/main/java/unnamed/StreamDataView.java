package unnamed;

import com.melbemex.ikit.user.home.model.UserStreamDayModel;

import java.util.List;

/**
 * 数据流View: 查询用户数据流数据
 */
public interface StreamDataView {

    /** 查询到数据流数据 */
    void showStreamData(List<UserStreamDayModel> hasLocation,
                         List<UserStreamDayModel> noLocation,
                         double detectorLatitude,
                         double detectorLongitude);

    /** 查询到空数据 */
    void showEmpty();
}
