/*
 * Sends one on-site record to the server and reports the outcome back to the view. setOnsites
 * packs its arguments, plus one fixed and one derived entry, into a key-value map and passes it to
 * PostRepository.putOnsites. It subscribes on a new thread and delivers results on the Android
 * main thread. A response that passes RxObserver.checkJsonCode reaches the view through
 * onEntrySuccess, and a stream error reaches it through onFail.
 */
package com.nordetia.investigation.module.proposal;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.retrofit.Data;
import com.normelor.frame.tool.retrofit.RxObserver;
import com.normelor.frame.tool.utils.RxUtils;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.network.PostRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ProposalPresenter implements ProposalContract.Presenter {
    /**
     * Set once in the constructor; it must also be a BaseActivity, because setOnsites casts it to
     * one to tie the request to that activity's lifecycle.
     */
    private ProposalContract.ProposalView mView;

    public ProposalPresenter(ProposalContract.ProposalView view) {
        mView = view;
    }

    @Override
    public void setOnsites(long report,long deptId, long onsiteTime,String onsiteAddr,String accompany, long targetId, String targetName,
                           long targetType, String surveyType, long adviceDeptId, String onsiteInfo, long id, final String link, final String contentType, final String rawName,
                           final String funName, final String fileSize) {
        final Map<String, Object> map = new HashMap<>();
        map.put("report", report);
        map.put("deptId", deptId);
        map.put("onsiteTime", onsiteTime);
        map.put("onsiteAddr", onsiteAddr);
        map.put("accompany", accompany);
        map.put("targetId", targetId);
        map.put("targetName", targetName);
        map.put("targetType", targetType);
        map.put("surveyType", surveyType);
        map.put("onsiteInfo", onsiteInfo);
        // infoType is not a parameter: every call sends the string "2". adviceReadTime below
        // likewise reuses onsiteTime instead of taking its own argument.
        map.put("infoType", "2");
        map.put("adviceDeptId", adviceDeptId);
        map.put("adviceReadTime", onsiteTime);
        map.put("id", id);
        map.put("linkURL", link);
        map.put("contentType", contentType);
        map.put("rawName", rawName);
        map.put("funName", funName);
        map.put("fileSize", fileSize);


        PostRepository.getInstance().putOnsites(map).
                compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<OnsitesBean>>() {
                    @Override
                    public void onNext(Data<OnsitesBean> onsitesBeanData) {
                        super.onNext(onsitesBeanData);
                        // A response that fails checkJsonCode produces no view callback here; only
                        // a stream error reaches onFail.
                        if (RxObserver.checkJsonCode(onsitesBeanData, true)) {
                            mView.onEntrySuccess(onsitesBeanData.getResult());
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
