/*
 * Packs the threading and lifecycle steps of a request chain into one transformer that can be
 * passed to compose.
 */
package com.normelor.frame.tool.utils;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Work on io, results on the main thread, stopped with the provider's life cycle.
     */
    public static <T> ObservableTransformer<T, T> applySchedulersLifeCycle(final LifecycleProvider<?> provider) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn runs the call on the io pool and observeOn delivers results on the
                // main thread. bindToLifecycle, applied last, disposes the chain when the provider
                // reaches the matching end event, so callbacks never reach a destroyed screen.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(provider.<T>bindToLifecycle());
            }
        };
    }
}
