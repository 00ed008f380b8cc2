/*
 * Runs target and department lookups through GetRepository and hands the results to the SearchView
 * it was built with. Each of the three requests builds the same RxJava chain: a lifecycle
 * transformer tied to the view as a BaseActivity, work on a new thread, and delivery on the
 * Android main thread. An RxObserver then forwards only responses that pass checkJsonCode, and
 * reports any error as onFail. A response that fails checkJsonCode reaches neither onSearchSuccess
 * nor onFail here.
 */
package com.nordetia.investigation.module.search;

import android.util.Log;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.retrofit.Data;
import com.normelor.frame.tool.retrofit.RxObserver;
import com.normelor.frame.tool.utils.RxUtils;
import com.nordetia.investigation.module.jsonbean.TargetsBean;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;
import com.nordetia.investigation.module.jsonbean.network.GetRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchPresenter implements SearchContract.Presenter{

    /**
     * Must be a BaseActivity as well as a SearchView. Every request casts it for the lifecycle
     * transformer, so any other implementation throws ClassCastException on its first call.
     */
    private SearchContract.SearchView mView;

    public SearchPresenter(SearchContract.SearchView view) {
        mView = view;
    }

    @Override
    public void getTargets(int page, String targetName) {
        // The name is sent in a filter map under "targetName". An empty name, as SearchActivity
        // sends on start, still puts the key in the map. Page size is fixed at 50, sorted
        // ascending.
        Map<String, Object> filter = new HashMap<>();
        filter.put("targetName", targetName);
        GetRepository.getInstance().getTargets(page, 50, "asc", filter)
                .compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<List<TargetsBean>>>() {
                    @Override
                    public void onNext(Data<List<TargetsBean>> data) {
                        super.onNext(data);
                        if(checkJsonCode(data, true)) {
                            Log.i("info",data.getResult().toString());
                            mView.onSearchSuccess(data.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the view is told so it can close its
                        // loading dialog.
                        super.onError(e);
                        mView.onFail();
                    }
                });
    }

    @Override
    public void getTargets(String targetName) {
        // A name-only lookup with no page, size or sort. Its result goes to the same
        // onSearchSuccess as the paged call, so the view cannot tell which call produced it.
        GetRepository.getInstance().getTargets(targetName)
                .compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<List<TargetsBean>>>() {
                    @Override
                    public void onNext(Data<List<TargetsBean>> data) {
                        super.onNext(data);
                        if(checkJsonCode(data, true)) {
                            Log.i("info",data.getResult().toString());
                            mView.onSearchSuccess(data.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onFail();
                    }
                });
    }

    @Override
    public void getDepartments(int page) {
        // Same 50-per-page ascending request as for targets, but with no filter. Results go to
        // onDepartments instead.
        GetRepository.getInstance().getDepartments(page, 50, "asc")
                .compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<List<DepartmentsBean>>>() {
                    @Override
                    public void onNext(Data<List<DepartmentsBean>> data) {
                        super.onNext(data);
                        if(checkJsonCode(data, true)) {
                            Log.i("info",data.getResult().toString());
                            mView.onDepartments(data.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onFail();
                    }
                });
    }
}
