package unnamed;

import android.content.Context;
import android.widget.RadioGroup;

/**
 * The checker's main screen: the bottom bar and the version check.
 */
public class CheckerMainPresenter extends MainTabsPresenter<CheckerMainView> {

    public CheckerMainPresenter(Context context) {
        super(context);
    }

    public void initBottomNav(RadioGroup group) {
        initBottomTabs(group);
    }

    public void onBottomTabChanged(RadioGroup group, int checkedId) {
        selectTab(group, checkedId);
    }

    public void loadData() {
        checkVersion(view::showVersionUpdate);
    }
}
