package unnamed;

import android.content.Context;

/**
 * The device types a managed customer's devices are listed under, one page each.
 */
public class CodeDevTitlePresenter extends CodePresenter<CodeDevTitleView> {

    public CodeDevTitlePresenter(Context context) {
        super(context);
    }

    public void loadDevTitles() {
        loadTypes(view::showTitles);
    }
}
