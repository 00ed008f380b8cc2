/*
 * Observer base in which onSubscribe, onNext and onComplete do nothing until overridden. Any error
 * is logged and answered with one generic short toast. checkJsonCode checks the Data envelope: it
 * is true only when the code equals Constant.SUCCESS_CODE, and otherwise it can toast the server's
 * message.
 */
package com.normelor.frame.tool.retrofit;

import android.text.TextUtils;
import android.util.Log;

import com.normelor.frame.tool.config.Constant;
import com.normelor.frame.tool.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxObserver<T> implements Observer<T> {

    private static final String TAG = "RxObserver";

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        // The thread-safe toast is used because onError can arrive off the main thread when no
        // observeOn is applied.
        ToastUtils.showShortToastSafe("网络异常,请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    public static boolean checkJsonCode(Data data, boolean showToast) {
        if (data != null && TextUtils.equals(data.getCode(), Constant.SUCCESS_CODE)) {
            return true;
        }
        // A null envelope, or a failed one with an empty message, shows nothing even when
        // showToast is true.
        if (showToast && data != null && !TextUtils.isEmpty(data.getMessage())) {
            ToastUtils.showShortToastSafe(data.getMessage());
        }
        return false;
    }
}
