/*
 * Presenter on MvpView with an Object view type, built from a Context.
 */
package unnamed;

import android.content.Context;

import com.melbemex.ikit.common.base.MvpView;

public class BasePresenter extends MvpView<Object> {

    public BasePresenter(Context context) {
        super(context);
    }
}
