/*
 * Sends on-site ledger records to the server and fetches them for an AccountContract.AccountView.
 * setOnsites puts its arguments into a map keyed by request field names, then calls the
 * repository's update method when editing and its create method otherwise. getOnsites requests the
 * record list. Each request is bound to the activity's lifecycle through RxUtils, subscribed on a
 * new thread and observed on the main thread. Each request reports back through the view: a
 * success callback when checkJsonCode accepts the response, and onFail on error.
 */
package com.nordetia.investigation.module.account;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.retrofit.Data;
import com.normelor.frame.tool.retrofit.RxObserver;
import com.normelor.frame.tool.utils.RxUtils;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.network.GetRepository;
import com.nordetia.investigation.module.jsonbean.network.PostRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state besides the view; every call starts its own independent request.
 */
public class AccountPresenter implements AccountContract.Presenter {


    //通过 Contract的接口实现 P 层的 业务逻辑
    private AccountContract.AccountView mView;


    public AccountPresenter(AccountContract.AccountView view) {
        this.mView = view;
    }

    @Override
    public void setOnsites(boolean isEdit, String login, long reportUserId, long departmentId, long onsiteId,
            long onsiteTime, String onsiteLocation, String companionPersonnel, long targetId
            , String targetName, long targetType, String surveyType, String onsiteInfo
            , String linkURL, String contentType, String rawName, String funName, String fileSize) {
        // Map keys are the request's field names. onsiteId is sent under "id". adviceDeptId,
        // adviceReadTime and infoType are always sent as 0, "" and "9", whatever the caller
        // passes.
        Map<String, Object> params = new HashMap<>();
        params.put("report", reportUserId);
        params.put("login", login);
        params.put("deptId", departmentId);
        params.put("onsiteTime", onsiteTime);
        params.put("onsiteAddr", onsiteLocation);
        params.put("accompany", companionPersonnel);
        params.put("targetId", targetId);
        params.put("targetName", targetName);
        params.put("targetType", targetType);
        params.put("surveyType", surveyType);
        params.put("onsiteInfo", onsiteInfo);
        params.put("adviceDeptId", 0L);
        params.put("adviceReadTime", "");
        params.put("id", onsiteId);
        params.put("linkURL", linkURL);
        params.put("contentType", contentType);
        params.put("rawName", rawName);
        params.put("funName", funName);
        params.put("fileSize", fileSize);
        params.put("infoType", "9");


        // Both branches send the same map and report success through onEntrySuccess, so the view
        // cannot tell from the callback whether a create or an update was sent.
        if (isEdit) {
            PostRepository.getInstance().putOnsites(params)
                    .compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver<Data<OnsitesBean>>() {
                        @Override
                        public void onNext(Data<OnsitesBean> value) {
                            super.onNext(value);
                            // onEntrySuccess is called only when checkJsonCode accepts the
                            // response; otherwise this override calls neither onEntrySuccess nor
                            // onFail.
                            if (RxObserver.checkJsonCode(value, true)) {
                                mView.onEntrySuccess(value.getResult());

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // super.onError runs first, then onFail, so the view can close its
                            // loading dialog.
                            super.onError(e);
                            mView.onFail();
                        }
                    });
        } else {
            PostRepository.getInstance().setOnsites(params)
                    .compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver<Data<OnsitesBean>>() {
                        @Override
                        public void onNext(Data<OnsitesBean> value) {
                            super.onNext(value);
                            if (RxObserver.checkJsonCode(value, true)) {
                                // Same handling as the update path: a response rejected by
                                // checkJsonCode produces no callback to the view from here.
                                mView.onEntrySuccess(value.getResult());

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

    @Override
    public void getOnsites(int page) {
        // The list is passed to onSuccess only when checkJsonCode accepts the response; on error
        // the view gets onFail.
        GetRepository.getInstance().getOnsites()
                .compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<List<OnsitesBean>>>() {
                    @Override
                    public void onNext(Data<List<OnsitesBean>> value) {
                        super.onNext(value);
                        if (RxObserver.checkJsonCode(value, true)) {
                            mView.onSuccess(value.getResult());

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
