package com.melbemex.ikit.common.http.response;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands a reply to onSuccess (data may be null), or its code and message to onFailure. A request
 * that fails without a reply reaches onFailure with code -1. By default a failure is shown as a
 * toast.
 */
public abstract class ResponseObserver<T> extends DisposableObserver<Response<T>> {
    private final Context context;

    public ResponseObserver(Context context) {
        this.context = context;
    }

    public ResponseObserver(Fragment fragment) {
        this(fragment.getContext());
    }

    public abstract void onSuccess(T data);

    public void onFailure(int code, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNext(Response<T> response) {
        if (response.getCode() == Response.SUCCESS) {
            onSuccess(response.getData());
        } else {
            onFailure(response.getCode(), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(-1, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
