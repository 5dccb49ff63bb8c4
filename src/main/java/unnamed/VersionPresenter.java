package unnamed;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserHService;
import com.melbemex.ikit.start.model.VersionModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Drives a version screen with three tabs and checks the server version. bindRadioButtons makes
 * three radio buttons mutually exclusive by hand. Checking one turns its text blue, greys the
 * other two, unchecks them and tells the view which tab to show. checkVersion asks the server for
 * its version and passes the result to the view's update dialog.
 */
public class VersionPresenter extends MvpView<VersionView> {
    public VersionPresenter(Context context) {
        super(context);
    }


    /**
     * Tab indexes are fixed as service 0, test 1 and dev 2, which differs from the argument order.
     */
    public void bindRadioButtons(RadioButton service, RadioButton dev, RadioButton test) {
        service.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking a sibling fires that sibling's listener with isChecked false;
                // returning here keeps those calls from changing colors or tabs.
                if (!isChecked) return;
                service.setTextColor(context.getColor(R.color.blue));
                test.setTextColor(context.getColor(R.color.tv_color_65));
                dev.setTextColor(context.getColor(R.color.tv_color_65));
                test.setChecked(false);
                dev.setChecked(false);
                view.selectTab(0);

            }

        });
        test.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                service.setTextColor(context.getColor(R.color.tv_color_65));
                test.setTextColor(context.getColor(R.color.blue));
                dev.setTextColor(context.getColor(R.color.tv_color_65));
                service.setChecked(false);
                dev.setChecked(false);
                view.selectTab(1);
            }

        });
        dev.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) return;
                service.setTextColor(context.getColor(R.color.tv_color_65));
                test.setTextColor(context.getColor(R.color.tv_color_65));
                dev.setTextColor(context.getColor(R.color.blue));
                test.setChecked(false);
                service.setChecked(false);
                view.selectTab(2);
            }

        });

        // Runs after every listener is set, so the service listener fires and tab 0 is selected at
        // start.
        service.setChecked(true);

    }


    public void checkVersion() {

        HttpServiceFactory.create(UserHService.class)
                .getServiceVersion()
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<VersionModel>(context) {
                    @Override
                    public void onSuccess(VersionModel data) {
                        view.showUpdateDialog(data);
                    }

                    // Failures are ignored, so the view gets no callback.
                    @Override
                    public void onFailure(int code, String msg) {

                    }
                });
    }
}
