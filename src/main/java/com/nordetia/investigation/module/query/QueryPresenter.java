/*
 * Presenter for the query screen: it turns filter arguments into request maps, sends them through
 * GetRepository, and hands results or failures back to the QueryView. It also opens picker dialogs
 * whose choices go back to the same view. Every request uses one pipeline: compose with
 * applySchedulersLifeCycle bound to the activity, subscribe on a new thread, observe on the main
 * thread, then call the view only when checkJsonCode passes, or onFail on error. The inner click
 * classes keep an index and a dialog, and turn a tap into a view callback with a fixed code before
 * dismissing. The converters copy one field set between OnsitesBean and its two sibling beans.
 */
package com.nordetia.investigation.module.query;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.retrofit.Data;
import com.normelor.frame.tool.retrofit.RxObserver;
import com.normelor.frame.tool.utils.RxUtils;
import com.normelor.frame.tool.widget.calendar.view.DatePickerDialog;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.OnsitesBean1;
import com.nordetia.investigation.module.jsonbean.OnsitesBean2;
import com.nordetia.investigation.module.jsonbean.QuestionFlowDTOBean;
import com.nordetia.investigation.module.jsonbean.QuestionsBean;
import com.nordetia.investigation.module.jsonbean.network.GetRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QueryPresenter implements QueryContract.CommonPresenter {

    /**
     * Only link to the screen. Every callback goes here, and every dialog or request casts it to
     * BaseActivity, so a view that is not a BaseActivity fails with ClassCastException on the
     * first such call.
     */
    private QueryContract.QueryView mView;

    public QueryPresenter(QueryContract.QueryView view) {
        super();
        this.mView = view;
    }

    /**
     * Shows a full-screen dialog whose yes and no labels come from the layout. Each choice reaches
     * the view through ZhuangTaiClick, with index 0, 1 or 2 for yes, no and cancel.
     */
    @Override
    public void onZhuangTai() {
        Dialog dialog = new Dialog((BaseActivity) mView, R.style.dialog_fullscreen);
        View view = ((BaseActivity) mView).getLayoutInflater().inflate(R.layout.dialog_zhuantai_layout, null);
        TextView yesTv = view.findViewById(R.id.select_yes_tv);
        TextView noTv = view.findViewById(R.id.select_no_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        yesTv.setOnClickListener(new ZhuangTaiClick(0, dialog));
        noTv.setOnClickListener(new ZhuangTaiClick(1, dialog));
        cancelTv.setOnClickListener(new ZhuangTaiClick(2, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void onSelectDate(final int modeIndex, String date) {
        DatePickerDialog dialog = new DatePickerDialog((BaseActivity) mView);
        dialog.setDialogMode(1);
        dialog.setDate(date);
        dialog.show();
        dialog.setDatePickListener(new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // Parts are joined exactly as given, with no padding, so how month and day look
                // depends on what DatePickerDialog passes. modeIndex is final so this anonymous
                // listener can capture it and echo it back unchanged.
                String time = year + "-" + month + "-" + day;
                mView.onSelectDateResult(modeIndex, time);
            }
        });
    }

    /**
     * Builds the filter map for the survey-questions request. report and both time bounds are
     * always put, even when a time string is null or empty. Text filters go in only when non-empty
     * and numeric ones only when non-zero, so 0 means no filter. deptPlanType is final because the
     * observer reads it again to filter the result on the client.
     */
    @Override
    public void getProblemList(long report, String surveyCode, String onsiteStartTime, String onsiteEndTime, long deptId, String targetName, long targetType, String surveyType,
                               final long deptPlanType, long questionStatus) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("report", report);
        if (!TextUtils.isEmpty(surveyCode))
            map.put("surveyCode", surveyCode);

        map.put("onsiteStartTime", onsiteStartTime);
        map.put("onsiteEndTime", onsiteEndTime);
        if (deptId != 0l)
            map.put("deptId", deptId);
        if (!TextUtils.isEmpty(targetName))//科室
            map.put("targetName", targetName);
        if (targetType != 0l)//机构类型
            map.put("targetType", targetType);
        if (!TextUtils.isEmpty(surveyType))//调研形式
            map.put("surveyType", surveyType);
        if (deptPlanType != 0l)
            map.put("deptPlanType", deptPlanType);
        if (questionStatus != 0l)
            map.put("questionStatus", questionStatus);
        // Results are observed on the Android main thread, so the view callbacks below run there
        // whatever thread did the work.
        GetRepository.getInstance().getSurveyQuestions(map)
                .compose(RxUtils.<Data<List<QuestionsBean>>>applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<List<QuestionsBean>>>() {
                    @Override
                    public void onNext(Data<List<QuestionsBean>> listData) {
                        super.onNext(listData);
                        // When checkJsonCode returns false, no view method is called here, so the
                        // view gets neither a success nor onFail for that response.
                        if (checkJsonCode(listData, true)) {
                            // Results are filtered again by comparing each bean's deptPlanType
                            // string with the number's decimal text. For deptPlanType 3, only
                            // beans whose deptPlanType is "3" are kept, and an empty list is
                            // delivered if none match.
                            if (deptPlanType != 0l) {
                                List<QuestionsBean> list = new ArrayList<>();
                                List<QuestionsBean> result = listData.getResult();
                                for (QuestionsBean questionsBean : result) {
                                    if (questionsBean.deptPlanType.equals(String.valueOf(deptPlanType)))
                                        list.add(questionsBean);

                                }
                                mView.onProblemSuccess(list);
                            }else
                                mView.onProblemSuccess(listData.getResult());
                        }

                    }

                    // Any stream error reaches the view only as onFail, with no detail, after
                    // RxObserver's own handling.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onFail();
                    }
                });
    }

    /**
     * Builds the filter map for the onsite list. infoType, report and both long time bounds are
     * always sent. Strings go in only when non-empty, and ids and targetType only when non-zero.
     */
    @Override
    public void getQueryList(long infoType, long report, String accompany, String onsiteAddr, long deptId, long onsiteStartTime,
                             long onsiteEndTime, long targetType, String targetName, String surveyType, String onsiteInfo, long adviceDeptId, long adviceStatus) {
        HashMap<String, Object> map = new HashMap<>();

        map.put("infoType", infoType);

        map.put("report", report);
        if (!TextUtils.isEmpty(accompany))
            map.put("accompany", accompany);//随员
        if (!TextUtils.isEmpty(onsiteAddr))
            map.put("onsiteAddr", onsiteAddr);//现场地址
        if (deptId != 0l)
            map.put("deptId", deptId);//处室id
        map.put("onsiteStartTime", onsiteStartTime);

        map.put("onsiteEndTime", onsiteEndTime);

        if (targetType != 0l)
            map.put("targetType", targetType);//机构类型
        if (!TextUtils.isEmpty(targetName))
            map.put("targetName", targetName);//科室
        if (!TextUtils.isEmpty(surveyType))
            map.put("surveyType", surveyType);//调研形式
        if (!TextUtils.isEmpty(onsiteInfo))
            map.put("onsiteInfo", onsiteInfo);//调研内容
        // adviceStatus uses -1 as its no-filter value, unlike the other numeric filters, so 0 is
        // sent as a real status. For example, -1 leaves the key out, while 0 puts adviceStatus=0.
        if (adviceStatus != -1l)
            map.put("adviceStatus", adviceStatus);//视察意见解决
        if (adviceDeptId != 0l)
            map.put("adviceDeptId", adviceDeptId);//视察意见责任部门

        GetRepository.getInstance().getOnsites(map)
                .compose(RxUtils.<Data<List<OnsitesBean>>>applySchedulersLifeCycle((BaseActivity) mView))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxObserver<Data<List<OnsitesBean>>>() {
                    @Override
                    public void onNext(Data<List<OnsitesBean>> listData) {
                        super.onNext(listData);
                        // The list goes to the view unfiltered, unlike in getProblemList.
                        if (checkJsonCode(listData, true))
                            mView.onQuerySuccess(listData.getResult());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onFail();
                    }
                });
    }

    /**
     * Loads the flow list for one record. When isQuery is true, it fetches a survey question by id
     * and passes its surveyQuestionFlowDTOList. When false, it fetches an onsite record and passes
     * its onsiteProcessDTOList. Both branches report to the same onQuestionFlowDTOList with
     * isQuery echoed, and the view tells the two sources apart only by that flag.
     */
    @Override
    public void getSurveyQuestionsId(final boolean isQuery, long id) {
        if (isQuery)
            GetRepository.getInstance().getSurveyQuestionsId(id)
                    .compose(RxUtils.<Data<QuestionFlowDTOBean>>applySchedulersLifeCycle((BaseActivity) mView))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver<Data<QuestionFlowDTOBean>>() {
                        @Override
                        public void onNext(Data<QuestionFlowDTOBean> onsitesBeanData) {
                            super.onNext(onsitesBeanData);
                            // getResult() is dereferenced directly, so the response must carry a
                            // result whenever checkJsonCode passes.
                            if (checkJsonCode(onsitesBeanData, true))
                                mView.onQuestionFlowDTOList(isQuery, onsitesBeanData.getResult().surveyQuestionFlowDTOList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.onFail();
                        }
                    });
        else
            GetRepository.getInstance().getOnsitesId(id)
                    .compose(RxUtils.<Data<OnsitesBean>>applySchedulersLifeCycle((BaseActivity) mView))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxObserver<Data<OnsitesBean>>() {
                        @Override
                        public void onNext(Data<OnsitesBean> onsitesBeanData) {
                            super.onNext(onsitesBeanData);
                            if (checkJsonCode(onsitesBeanData, true))
                                mView.onQuestionFlowDTOList(isQuery, onsitesBeanData.getResult().onsiteProcessDTOList);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.onFail();
                        }
                    });
    }

    /**
     * Reuses the onZhuangTai layout but relabels its two options with the texts JiejueClick later
     * passes to the view. It wires them to JiejueClick, so a tap yields the codes 1 or 99 instead
     * of ZhuangTaiClick's codes.
     */
    @Override
    public void getSelectHandle() {
        Dialog dialog = new Dialog((BaseActivity) mView, R.style.dialog_fullscreen);
        View view = ((BaseActivity) mView).getLayoutInflater().inflate(R.layout.dialog_zhuantai_layout, null);
        TextView yesTv = view.findViewById(R.id.select_yes_tv);
        TextView noTv = view.findViewById(R.id.select_no_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        yesTv.setText("待解决");
        noTv.setText("已解决");
        yesTv.setOnClickListener(new JiejueClick(0, dialog));
        noTv.setOnClickListener(new JiejueClick(1, dialog));
        cancelTv.setOnClickListener(new JiejueClick(2, dialog));
        dialog.setContentView(view);
        dialog.show();

    }

    /**
     * Shows five options plus cancel. Unlike the other two dialogs, cancel is index 0 here and the
     * options are 1 to 5.
     */
    @Override
    public void getSelectOpinion() {
        Dialog dialog = new Dialog((BaseActivity) mView, R.style.dialog_fullscreen);
        View view = ((BaseActivity) mView).getLayoutInflater().inflate(R.layout.dialog_select_opinion_layout, null);

        TextView oneTv = view.findViewById(R.id.select_one_tv);
        TextView twoTv = view.findViewById(R.id.select_two_tv);
        TextView threeTv = view.findViewById(R.id.select_three_tv);
        TextView fourTv = view.findViewById(R.id.select_four_tv);
        TextView fiveTv = view.findViewById(R.id.select_five_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        cancelTv.setOnClickListener(new BuMenClick(0, dialog));

        oneTv.setOnClickListener(new BuMenClick(1, dialog));
        twoTv.setOnClickListener(new BuMenClick(2, dialog));
        threeTv.setOnClickListener(new BuMenClick(3, dialog));
        fourTv.setOnClickListener(new BuMenClick(4, dialog));
        fiveTv.setOnClickListener(new BuMenClick(5, dialog));
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Builds a new OnsitesBean by copying the listed fields of OnsitesBean1 one by one. List
     * fields are assigned by reference, so a change made to linkURLList or onsiteProcessDTOList
     * through either bean shows in both. A field added to the beans must be added to all four
     * converters.
     */
    public OnsitesBean toOnsitesBean(OnsitesBean1 onsitesBean1) {
        OnsitesBean onsitesBean = new OnsitesBean();
        onsitesBean.id = onsitesBean1.id;
        onsitesBean.deptId = onsitesBean1.deptId;
        onsitesBean.report = onsitesBean1.report;
        onsitesBean.onsiteTime = onsitesBean1.onsiteTime;
        onsitesBean.accompany = onsitesBean1.accompany;
        onsitesBean.onsiteAddr = onsitesBean1.onsiteAddr;
        onsitesBean.onsiteInfo = onsitesBean1.onsiteInfo;
        onsitesBean.targetId = onsitesBean1.targetId;
        onsitesBean.targetName = onsitesBean1.targetName;
        onsitesBean.targetType = onsitesBean1.targetType;
        onsitesBean.surveyType = onsitesBean1.surveyType;
        onsitesBean.infoType = onsitesBean1.infoType;
        onsitesBean.adviceDeptId = onsitesBean1.adviceDeptId;
        onsitesBean.adviceReadTime = onsitesBean1.adviceReadTime;
        onsitesBean.adviceReadUuid = onsitesBean1.adviceReadUuid;
        onsitesBean.adviceStatus = onsitesBean1.adviceStatus;
        onsitesBean.userName = onsitesBean1.userName;
        onsitesBean.deptName = onsitesBean1.deptName;
        onsitesBean.adviceDeptName = onsitesBean1.adviceDeptName;
        onsitesBean.onsiteId = onsitesBean1.onsiteId;
        onsitesBean.linkURL = onsitesBean1.linkURL;
        onsitesBean.onsiteDate = onsitesBean1.onsiteDate;
        onsitesBean.linkURLList = onsitesBean1.linkURLList;
        onsitesBean.onsiteProcessDTOList = onsitesBean1.onsiteProcessDTOList;
        return onsitesBean;
    }

    /**
     * Reverse of toOnsitesBean(OnsitesBean1), with the same field set and shared list
     * references.
     */
    public OnsitesBean1 toOnsitesBean1(OnsitesBean onsitesBean) {
        // A null argument throws NullPointerException at the first field read, and no bean is
        // returned.
        OnsitesBean1 onsitesBean1 = new OnsitesBean1();
        onsitesBean1.id = onsitesBean.id;
        onsitesBean1.deptId = onsitesBean.deptId;
        onsitesBean1.report = onsitesBean.report;
        onsitesBean1.onsiteTime = onsitesBean.onsiteTime;
        onsitesBean1.accompany = onsitesBean.accompany;
        onsitesBean1.onsiteAddr = onsitesBean.onsiteAddr;
        onsitesBean1.onsiteInfo = onsitesBean.onsiteInfo;
        onsitesBean1.targetId = onsitesBean.targetId;
        onsitesBean1.targetName = onsitesBean.targetName;
        onsitesBean1.targetType = onsitesBean.targetType;
        onsitesBean1.surveyType = onsitesBean.surveyType;
        onsitesBean1.infoType = onsitesBean.infoType;
        onsitesBean1.adviceDeptId = onsitesBean.adviceDeptId;
        onsitesBean1.adviceReadTime = onsitesBean.adviceReadTime;
        onsitesBean1.adviceReadUuid = onsitesBean.adviceReadUuid;
        onsitesBean1.adviceStatus = onsitesBean.adviceStatus;
        onsitesBean1.userName = onsitesBean.userName;
        onsitesBean1.deptName = onsitesBean.deptName;
        onsitesBean1.adviceDeptName = onsitesBean.adviceDeptName;
        onsitesBean1.onsiteId = onsitesBean.onsiteId;
        onsitesBean1.linkURL = onsitesBean.linkURL;
        onsitesBean1.onsiteDate = onsitesBean.onsiteDate;
        onsitesBean1.linkURLList = onsitesBean.linkURLList;
        onsitesBean1.onsiteProcessDTOList = onsitesBean.onsiteProcessDTOList;
        return onsitesBean1;
    }

    /**
     * Same copy as toOnsitesBean but from OnsitesBean2; keep the field list in step with the
     * others.
     */
    public OnsitesBean toOnsitesBean(OnsitesBean2 onsitesBean2) {
        OnsitesBean onsitesBean = new OnsitesBean();
        onsitesBean.id = onsitesBean2.id;
        onsitesBean.deptId = onsitesBean2.deptId;
        onsitesBean.report = onsitesBean2.report;
        onsitesBean.onsiteTime = onsitesBean2.onsiteTime;
        onsitesBean.accompany = onsitesBean2.accompany;
        onsitesBean.onsiteAddr = onsitesBean2.onsiteAddr;
        onsitesBean.onsiteInfo = onsitesBean2.onsiteInfo;
        onsitesBean.targetId = onsitesBean2.targetId;
        onsitesBean.targetName = onsitesBean2.targetName;
        onsitesBean.targetType = onsitesBean2.targetType;
        onsitesBean.surveyType = onsitesBean2.surveyType;
        onsitesBean.infoType = onsitesBean2.infoType;
        onsitesBean.adviceDeptId = onsitesBean2.adviceDeptId;
        onsitesBean.adviceReadTime = onsitesBean2.adviceReadTime;
        onsitesBean.adviceReadUuid = onsitesBean2.adviceReadUuid;
        onsitesBean.adviceStatus = onsitesBean2.adviceStatus;
        onsitesBean.userName = onsitesBean2.userName;
        onsitesBean.deptName = onsitesBean2.deptName;
        onsitesBean.adviceDeptName = onsitesBean2.adviceDeptName;
        onsitesBean.onsiteId = onsitesBean2.onsiteId;
        onsitesBean.linkURL = onsitesBean2.linkURL;
        onsitesBean.onsiteDate = onsitesBean2.onsiteDate;
        onsitesBean.linkURLList = onsitesBean2.linkURLList;
        onsitesBean.onsiteProcessDTOList = onsitesBean2.onsiteProcessDTOList;
        return onsitesBean;
    }

    /**
     * Reverse of toOnsitesBean(OnsitesBean2); lists are shared, not duplicated.
     */
    public OnsitesBean2 toOnsitesBean2(OnsitesBean onsitesBean) {
        OnsitesBean2 onsitesBean2 = new OnsitesBean2();
        onsitesBean2.id = onsitesBean.id;
        onsitesBean2.deptId = onsitesBean.deptId;
        onsitesBean2.report = onsitesBean.report;
        onsitesBean2.onsiteTime = onsitesBean.onsiteTime;
        onsitesBean2.accompany = onsitesBean.accompany;
        onsitesBean2.onsiteAddr = onsitesBean.onsiteAddr;
        onsitesBean2.onsiteInfo = onsitesBean.onsiteInfo;
        onsitesBean2.targetId = onsitesBean.targetId;
        onsitesBean2.targetName = onsitesBean.targetName;
        onsitesBean2.targetType = onsitesBean.targetType;
        onsitesBean2.surveyType = onsitesBean.surveyType;
        onsitesBean2.infoType = onsitesBean.infoType;
        onsitesBean2.adviceDeptId = onsitesBean.adviceDeptId;
        onsitesBean2.adviceReadTime = onsitesBean.adviceReadTime;
        onsitesBean2.adviceReadUuid = onsitesBean.adviceReadUuid;
        onsitesBean2.adviceStatus = onsitesBean.adviceStatus;
        onsitesBean2.userName = onsitesBean.userName;
        onsitesBean2.deptName = onsitesBean.deptName;
        onsitesBean2.adviceDeptName = onsitesBean.adviceDeptName;
        onsitesBean2.onsiteId = onsitesBean.onsiteId;
        onsitesBean2.linkURL = onsitesBean.linkURL;
        onsitesBean2.onsiteDate = onsitesBean.onsiteDate;
        onsitesBean2.linkURLList = onsitesBean.linkURLList;
        onsitesBean2.onsiteProcessDTOList = onsitesBean.onsiteProcessDTOList;
        return onsitesBean2;
    }

    /**
     * Tap handler for the onZhuangTai dialog. Index 0 reports 9, index 1 reports 0, and index 2
     * only closes the dialog. Any other index does nothing and leaves the dialog open.
     */
    class ZhuangTaiClick implements View.OnClickListener {
        int index;
        Dialog dialog;

        public ZhuangTaiClick(int index, Dialog dialog) {
            this.index = index;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            switch (index) {
                case 0:
                    // The view receives this fixed code, not the button text, so relabelling the
                    // layout does not change what is reported.
                    mView.onZhuantTai(9);
                    dialog.dismiss();
                    break;
                case 1:
                    mView.onZhuantTai(0);
                    dialog.dismiss();
                    break;
                case 2:
                    dialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Tap handler for getSelectHandle. Index 0 sends the first button's label with code 1, index 1
     * sends the second button's label with code 99, and index 2 only closes the dialog.
     */
    class JiejueClick implements View.OnClickListener {
        int index;
        Dialog dialog;

        public JiejueClick(int index, Dialog dialog) {
            this.index = index;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            switch (index) {
                case 0:
                    // This is the same string getSelectHandle set on the first button, so the
                    // label the view gets matches what was shown.
                    mView.onJieJue("待解决", 1);
                    dialog.dismiss();
                    break;

                case 1:
                    mView.onJieJue("已解决", 99);
                    dialog.dismiss();
                    break;

                case 2:
                    dialog.dismiss();
                    break;
            }
        }
    }

    /**
     * Tap handler for getSelectOpinion. Index 0 is cancel, and each index from 1 to 5 sends its
     * option label with the same number as the code; for example, index 3 sends code 3. The dialog
     * is dismissed in every handled case.
     */
    class BuMenClick implements View.OnClickListener {
        int index;
        Dialog dialog;

        public BuMenClick(int index, Dialog dialog) {
            this.index = index;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            switch (index) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    mView.onBuMen("当场解决", 1);
                    dialog.dismiss();
                    break;

                case 2:
                    mView.onBuMen("限时解决", 2);
                    dialog.dismiss();
                    break;

                case 3:
                    mView.onBuMen("需由区相关职能部门解决", 3);
                    dialog.dismiss();
                    break;
                case 4:
                    mView.onBuMen("需由区领导牵头协调解决", 4);
                    dialog.dismiss();
                    break;
                case 5:
                    mView.onBuMen("需由市有关部门协调解决", 5);
                    dialog.dismiss();
                    break;
            }
        }
    }
}
