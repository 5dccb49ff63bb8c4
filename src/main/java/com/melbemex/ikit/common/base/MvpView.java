/*
 * Presenter base class. It keeps the host context and a view of type T, taken from an activity or
 * a fragment. Callers can set up a single-thread executor with a Handler, and can register
 * Disposables. release shuts both down and disposes everything registered; BaseActivity and
 * BaseFragment call it in onDestroy. It also builds the app's standard confirmation dialogs and
 * toasts around the same context.
 */
package com.melbemex.ikit.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;

import com.melbemex.ikit.R;
import com.melbemex.ikit.common.wedget.ConfirmDialog;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.Disposable;
import unnamed.ToastUtils;

/**
 * presenter的基类
 */

public class MvpView<T> {
    //任务处理线程池对象，只能初始化一个线程
    protected ExecutorService executor;
    //UI更新对象
    protected Handler handler;
    protected Context context;
    protected T view;
    private List<Disposable> disposables = new ArrayList<Disposable>();
    /**
     * The unchecked cast is erased at runtime, so a context that is not a T fails only when view
     * is first used as T.
     */
    public MvpView(Context context) {
        this.context = context;
        this.view = (T) context;
    }

    private void disposeAll() {
        if (disposables != null) {
            for (Disposable d : disposables) {
                // Null entries are skipped; the list is not emptied after disposal.
                if (d != null) {
                    d.dispose();
                }
            }
        }
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public int getDefaultPaddingPx() {
        float scale = context.getResources().getDisplayMetrics().density;
        float dpValue = 25;
        // 25 dp, rounded up: at density 2.75 that is 68.75, which becomes 69 px.
        return (int) Math.ceil(dpValue * scale);
    }


    /**
     * 获取软键盘对象，隐藏软键盘
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any failure, such as a context that is not an Activity, is swallowed, so this
            // silently does nothing.
            imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
        }

    }

    /**
     * 初始化线程池
     */
    public void initExecutor() {
        executor = Executors.newSingleThreadExecutor();
        // The no-argument Handler attaches to the calling thread's Looper, so calling this on the
        // main thread makes handler post to the UI thread.
        handler = new Handler();
    }

    public void release() {
        if (executor != null) {
            // shutdownNow interrupts the running task and discards queued ones.
            executor.shutdownNow();
            executor = null;
        }
        if (handler != null) {
            // A null token removes every pending callback and message.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        disposeAll();
    }

    public String getString(int id) {
        return context.getString(id);
    }

    public void showExitDialog(ConfirmDialog.ConfirmListener listener){
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(getString(R.string.dialog_title_hint));
        dialog.setMessage("您确定退出吗？");
        dialog.setLeftText(getString(R.string.public_cancel));
        dialog.setRightText(getString(R.string.public_sure));
        dialog.applyPrimaryStyle();
        dialog.setRightListener(listener);
        dialog.show();
    }
    public RxFragmentActivity getActivity() {
        // The cast only succeeds when the context is an RxFragmentActivity, such as any
        // BaseActivity.
        return (RxFragmentActivity) context;
    }
    public void showSubmitDialog(ConfirmDialog.ConfirmListener listener){
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(getString(R.string.dialog_title_hint));
        dialog.setMessage("您确定提交吗？");
        dialog.setLeftText(getString(R.string.public_cancel));
        dialog.setRightText(getString(R.string.public_sure));
        dialog.applyPrimaryStyle();
        dialog.setRightListener(listener);
        dialog.show();
    }
    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }
    public void showDeleteDialog(ConfirmDialog.ConfirmListener listener){
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(getString(R.string.dialog_title_hint));
        dialog.setMessage("您确定删除吗？");
        dialog.setLeftText(getString(R.string.public_cancel));
        dialog.setRightText(getString(R.string.public_sure));
        dialog.applyPrimaryStyle();
        dialog.setRightListener(listener);
        dialog.show();
    }
    public void showConfirmDialog(String msg, ConfirmDialog.ConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(getString(R.string.dialog_title_hint));
        dialog.setMessage(msg);
        // Allow and deny labels replace the cancel and confirm labels the other dialogs use.
        dialog.setRightText("允许");
        dialog.setLeftText("不允许");
        dialog.applyPrimaryStyle();
        dialog.setRightListener(listener);
        dialog.show();
    }
    public MvpView(BaseFragment fragment) {
        // getActivity() is null while the fragment is detached; BaseFragment builds its presenter
        // in onViewStateRestored, when an activity is attached.
        this.context = fragment.getActivity();
        this.view = (T) fragment;
    }
}
