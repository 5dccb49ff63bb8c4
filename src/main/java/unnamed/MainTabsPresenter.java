package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.util.Consumer;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.common.http.response.ResponseObserver;
import com.melbemex.ikit.common.http.service.UserHService;
import com.melbemex.ikit.start.model.VersionModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * What the checker's and the coder's main screens share: the bottom bar whose checked button is
 * the page shown, and the version check.
 */
public abstract class MainTabsPresenter<V> extends MvpView<V> {

    protected MainTabsPresenter(Context context) {
        super(context);
    }

    /**
     * Gives the bar's buttons the ids 0, 1, ... in their order, so a checked id is the page index,
     * and checks the first one.
     */
    public void initBottomTabs(RadioGroup group) {
        group.clearCheck();
        int index = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                child.setId(index++);
            }
        }
        group.check(0);
        selectTab(group, 0);
    }

    /**
     * Marks the checked button's text; the others go back to the plain colour.
     */
    public void selectTab(RadioGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                int color = child.getId() == checkedId ? R.color.blue : R.color.tv_color_65;
                ((RadioButton) child).setTextColor(context.getColor(color));
            }
        }
    }

    /**
     * Asks the server for the latest version; the view decides whether it is newer.
     */
    protected void checkVersion(final Consumer<VersionModel> checked) {
        HttpServiceFactory.create(UserHService.class)
                .getServiceVersion()
                .compose(getActivity().bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<VersionModel>(context) {
                    @Override
                    public void onSuccess(VersionModel data) {
                        checked.accept(data);
                    }
                });
    }
}
