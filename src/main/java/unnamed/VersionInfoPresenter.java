/*
 * Reports the installed app's version name and version code from the package manager, and fetches
 * the server's version data for the attached view. The local getters catch lookup failures and
 * return an empty string or zero instead. The remote check uses a UserHService client bound to the
 * activity lifecycle and observed on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserHService;
import com.melbemex.ikit.start.model.VersionModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class VersionInfoPresenter extends MvpView<VersionCallback> {
    public VersionInfoPresenter(Context context) {
        super(context);
    }

    public String getVersionName() {
        try {
            String vName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null or empty versionName both become an empty string, so callers get a non-null
            // value from this path.
            return TextUtils.isEmpty(vName) ? "" : vName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void loadVersion() {
        HttpServiceFactory.create(UserHService.class)
                .getServiceVersion()
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<VersionModel>(context) {
                    @Override
                    public void onSuccess(VersionModel data) {
                        view.onVersionChecked(data);
                    }

                    // Failures go only to ResponseObserver's default handling, and the view is
                    // never told about them.
                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                    }
                });
    }

    /**
     * Reads the integer versionCode field of this package's info.
     */
    public int getVersionCode() {
        PackageManager packageManager = context.getPackageManager();
        // Stays 0 when the package lookup throws NameNotFoundException.
        int versionCode = 0;
        try {
            versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
