package com.melbemex.ikit.common.base;

/**
 * Presenter built from its view: the context is the view's activity, which must be an
 * RxFragmentActivity (see {@link MvpView#getActivity()}), and the view is the screen itself.
 */
public class BasePresenter<V> extends MvpView<V> {

    public BasePresenter(BaseView baseView) {
        super(baseView.getActivity());
        this.view = (V) baseView;
    }
}
