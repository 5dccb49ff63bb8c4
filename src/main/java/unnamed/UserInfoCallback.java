/*
 * Delivers a loaded UserSteamInfoModel, or signals that loading failed.
 */
package unnamed;

import com.melbemex.ikit.user.home.model.UserSteamInfoModel;

public interface UserInfoCallback {
	void onUserInfoLoaded(UserSteamInfoModel userSteamInfo);

	void onLoadFailed();
}
