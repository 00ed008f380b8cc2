/*
 * Requests version info for an app id and passes the outcome to its view.
 */
package com.nordetia.investigation.fileuploading;

import com.normelor.frame.tool.retrofit.Data;
import com.normelor.frame.tool.retrofit.RxObserver;
import com.normelor.frame.tool.utils.RxUtils;
import com.nordetia.investigation.module.jsonbean.CheckUpdate;
import com.nordetia.investigation.module.jsonbean.network.UserInfoRepository;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.annotations.NonNull;

public class VersionUpdatePresenter implements VersionUpdateContract.Presenter{

    private VersionUpdateContract.View mView;
    private LifecycleProvider lifecycleProvider;
    @Override
    public void checkUpdate(long appId) {
        // The request is composed with RxUtils.applySchedulersLifeCycle using lifecycleProvider;
        // each response gives exactly one view call, OnVersionUpdate with the result when
        // checkJsonCode accepts it, otherwise OnVersionUpdateError, which a stream error also
        // triggers.
        UserInfoRepository.getInstance().getVersionUpdate(appId).compose(RxUtils
                .applySchedulersLifeCycle(lifecycleProvider)).subscribe(new RxObserver<Data<CheckUpdate>>() {
            @Override
            public void onNext(@NonNull Data<CheckUpdate> checkUpdateData) {
                if (checkJsonCode(checkUpdateData,false)){
                    mView.OnVersionUpdate(checkUpdateData.getResult());
                }else {
                    mView.OnVersionUpdateError();
                }
            }
            @Override
            public void onError(@NonNull Throwable e) {
                mView.OnVersionUpdateError();
            }
        });
    }

    /**
     * view is called without a null check, so it must be non-null before checkUpdate.
     */
    public VersionUpdatePresenter(VersionUpdateContract.View view,LifecycleProvider lifecycleProvider) {
        mView = view;
        this.lifecycleProvider = lifecycleProvider;
    }

}
