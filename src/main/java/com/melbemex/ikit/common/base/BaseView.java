package com.melbemex.ikit.common.base;

import androidx.fragment.app.FragmentActivity;

/**
 * A screen that a {@link BasePresenter} serves: a fragment, which hands the presenter its
 * activity (Fragment.getActivity() implements this).
 */
public interface BaseView {
    FragmentActivity getActivity();
}
