/*
 * Base for fragments that own a presenter of type T. The lifecycle runs in this order: onAttach
 * registers the activity-result launcher, the subclass's view creation calls inflateView (which
 * binds views and keeps rootView), and onViewStateRestored sets context, builds the presenter and
 * calls init. rootView is shared by setEmptyTitle and setEmptyVisibility, and context is shared by
 * the list and refresh helpers, so both work only after their setup steps have run.
 */
package com.melbemex.ikit.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.DividerItemDecoration;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AppResultContract;
import unnamed.SimpleTextWatcher;
import unnamed.ToastUtils;

/**
 * fragment基类
 */

public abstract class BaseFragment<T extends MvpView> extends Fragment {
    protected T presenter;
    /**
     * Set by inflateView and inflateViewInGroup; the empty-state helpers dereference it, so a view
     * must have been inflated through them first.
     */
    private View rootView;
    /**
     * Null until onViewStateRestored, so the layout and refresh helpers are meant for init or
     * later.
     */
    public Context context;

    public void setVerticalList(RecyclerView... rvs) {
        setListLayout(true, rvs);
    }

    /**
     * Fixed size avoids relayout of the list when adapter content changes, and disabling nested
     * scrolling leaves scrolling to an enclosing scrolling parent.
     */
    public void setFixedSize(RecyclerView... rvs) {
        for (int i = 0; i < rvs.length; i++) {
            rvs[i].setHasFixedSize(true);
            rvs[i].setNestedScrollingEnabled(false);
        }
    }

    public void setEmptyTitle(String hit) {
        TextView title = rootView.findViewById(R.id.tvEmptyTitle);
        title.setText(hit);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    protected ActivityResultLauncher<Intent> activityResultLauncher;

    private void getAppResult() {
        // Registration has to happen before the fragment reaches STARTED, which running this from
        // onAttach satisfies.
        activityResultLauncher = registerForActivityResult(new AppResultContract(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Results without data, including a plain cancel, are dropped here;
                // BaseActivity.setDefaultResult sends an empty Intent so that its result still
                // gets through.
                if (result.getData() == null) {
                    return;
                }
                onChildResult(result.getResultCode(), result.getData());
            }

        });
    }

    /**
     * No-op hook; subclasses override it to receive results from activities started through
     * activityResultLauncher.
     */
    public void onChildResult(int resultCode, Intent data) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //注册结果监听
        getAppResult();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // onViewStateRestored runs each time the view is created, for example when the fragment
        // returns from the back stack, so a new presenter is built and init runs again every time.
        context = getActivity();
        presenter = createPresenter();
        init();
    }

    public abstract void init();

    public abstract T createPresenter();


    @SuppressLint("WrongConstant")
    public void setListLayout(boolean isVertical, RecyclerView... rvs) {
        int orientRule = isVertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL;
        for (int i = 0; i < rvs.length; i++) {
            rvs[i].setLayoutManager(new LinearLayoutManager(context, orientRule, false));
            // The divider follows the list orientation.
            rvs[i].addItemDecoration(new DividerItemDecoration(context, orientRule, true));
        }
    }

    /**
     * 设置刷新头和尾
     *
     * @param smartRefreshLayout
     */
    public void setRefreshHeaderFooter(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(context));
    }

    public void setGridLayout(int maxSpan, RecyclerView... rvs) {
        for (int i = 0; i < rvs.length; i++) {
            rvs[i].setLayoutManager(new GridLayoutManager(context, maxSpan));
            rvs[i].addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, true));
        }
    }

    public View inflateView(int layoutId) {
        // A null parent means the layout's root parameters are not resolved against any container.
        rootView = inflateViewInGroup(layoutId, null);
        return rootView;
    }

    public View inflateViewInGroup(int layoutId, ViewGroup viewGroup) {
        rootView = LayoutInflater.from(getActivity()).inflate(layoutId, viewGroup, false);
        // Binds annotated fields against the new root, so they refer to the most recently inflated
        // view.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    public void finishRefresh(SmartRefreshLayout smartRefreshLayout) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    public void finishRefreshAndLoad(SmartRefreshLayout smartRefreshLayout, int size) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
        // Same rule as the activity version: a batch under 10 items (for example 4) disables
        // load-more, and 10 or more enables it.
        if (size < 10) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            smartRefreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 判断数据显示
     *
     * @param data
     * @param recyclerView
     */
    public void setEmptyVisibility(List<?> data, RecyclerView recyclerView) {
        // The empty view is optional; when the layout has no llEmpty, only the list's visibility
        // changes.
        LinearLayout llEmpty = rootView.findViewById(R.id.llEmpty);
        if (data != null && data.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            if (llEmpty != null) {
                llEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 检查表单是否填写完整
     *
     * @param tvs
     */
    public <T extends TextView> boolean checkInputs(T... tvs) {
        // Unlike the activity version there is no phone-format check; only emptiness is tested,
        // and the hint must be set because it becomes the message.
        for (int i = 0; i < tvs.length; i++) {
            String trim = tvs[i].getText().toString();
            if (TextUtils.isEmpty(trim)) {
                showToast(tvs[i].getHint().toString());
                return false;
            }
        }
        return true;
    }

    public void addInputWatchers(EditText... tvs) {
        int inputType = tvs[0].getInputType();
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].addTextChangedListener(new SimpleTextWatcher(tvs[i], true));
        }
    }


}
