/*
 * Sends an on-site record from the experience screen to the server and reports the outcome back to
 * the view. setOnsites packs its arguments plus fixed fields into a map, hands it to
 * PostRepository.putOnsites, and delivers the reply on the main thread to ExperienceView. The view
 * passed to the constructor is cast to BaseActivity for each request, so it must be one.
 */
package com.nordetia.investigation.module.experience;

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

public class ExperiencePresenter implements ExperienceContract.Presenter {
    private ExperienceContract.ExperienceView mView;
    public ExperiencePresenter(ExperienceContract.ExperienceView view) {
        this.mView = view;
    }

    @Override
    public void setOnsites(long auditNo, long deptId, long onsiteTime, String onsiteAddr,
                      String accompany, long targetId , String targetName , long targetType,
                      String surveyType, String onsiteInfo, long id, String linkURL,String contentType
                    , String rawName, String funName, String fileSize){
        // The auditNo argument is sent under the key "report", not under its own name; every other
        // argument uses its parameter name as the key.
        Map<String, Object> map = new HashMap<>();
        map.put("report", auditNo);
        map.put("deptId", deptId);
        map.put("onsiteTime", onsiteTime);
        map.put("onsiteAddr", onsiteAddr);
        map.put("accompany", accompany);
        map.put("targetId", targetId);
        map.put("targetName", targetName);
        map.put("targetType", targetType);
        map.put("surveyType", surveyType);
        map.put("onsiteInfo", onsiteInfo);
        // These three entries are constants sent with every call, whatever the caller passes.
        map.put("adviceDeptId", 0L);
        map.put("adviceReadTime", "");
        map.put("infoType", "3");
        map.put("id", id);
        map.put("linkURL", linkURL);
        map.put("contentType", contentType);
        map.put("rawName", rawName);
        map.put("funName", funName);
        map.put("fileSize", fileSize);

        // The request runs on a new thread and its callbacks come back on the Android main thread,
        // so the view methods may touch UI directly; the cast throws ClassCastException if mView
        // is not a BaseActivity.
        PostRepository.getInstance().putOnsites(map)
                .compose(RxUtils.applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<OnsitesBean>>() {
                    @Override
                    public void onNext(Data<OnsitesBean> t) {
                        super.onNext(t);
                        // Only a reply that passes checkJsonCode reaches onEntrySuccess; a failing
                        // check leaves the view with no callback from this method.
                        if (checkJsonCode(t,true)){
                            mView.onEntrySuccess(t.getResult());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any stream error, after the base class handling, ends in onFail.
                        mView.onFail();
                    }
                });

    }

}
