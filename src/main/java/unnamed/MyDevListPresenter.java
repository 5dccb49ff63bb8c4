package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.melbemex.ikit.common.base.MvpView;
import com.melbemex.ikit.user.home.model.UserDevTitleModel;
import com.melbemex.ikit.user.home.ui.UserDevListFragment;

/**
 * 我的设备: gives each page of the pager the device type it lists.
 */
public class MyDevListPresenter extends MvpView<Object> {

    public MyDevListPresenter(Context context) {
        super(context);
    }

    /**
     * Sets the arguments UserDevListFragment reads: "type" (the device type id, as
     * UserProductActivity passes it) and "model" (the title). index is the page the fragment
     * takes in the pager; the fragment needs nothing from it.
     */
    public void bindFragment(UserDevListFragment fragment, int index, UserDevTitleModel model) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", model.getId());
        bundle.putSerializable("model", model);
        fragment.setArguments(bundle);
    }
}
