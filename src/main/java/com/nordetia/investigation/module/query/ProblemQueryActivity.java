/*
 * Problem query screen: the user sets a department, date range, object category, survey types, a
 * number, a handling state and an opinion, and the query button sends these to QueryPresenter,
 * whose question results fill a list. Department, object and type choices come back from picker
 * screens as EventBus events. Opinion and handling-state choices arrive from the presenter through
 * onBuMen and onJieJue, and dates through onSelectDateResult. Each callback stores an id, index or
 * text that the query branch of onClick reads. The activity is also the list's item listener.
 */
package com.nordetia.investigation.module.query;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.utils.DateUtil;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.normelor.frame.tool.widget.customtext.edittextview.EditTextWithDelNormal;
import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.nordetia.investigation.R;
import com.nordetia.investigation.event.DepartmentsEvent;
import com.nordetia.investigation.event.SurveyObjectEvent;
import com.nordetia.investigation.event.SurveyTypeEvent;
import com.nordetia.investigation.module.MyBaseApplication;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.QuestionFlowDTOList;
import com.nordetia.investigation.module.jsonbean.QuestionsBean;
import com.nordetia.investigation.module.jsonbean.SurveyObjectBean;
import com.nordetia.investigation.module.jsonbean.SurveyTypeBean;
import com.nordetia.investigation.module.jsonbean.UserBean;
import com.nordetia.investigation.module.query.adapter.QueryAdapter;
import com.nordetia.investigation.module.search.DepartmentsActivity;
import com.nordetia.investigation.module.search.SurveyObjectActivity;
import com.nordetia.investigation.module.search.SurveyTypeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题查询页面
 */

public class ProblemQueryActivity extends BaseActivity implements View.OnClickListener, QueryContract.QueryView, BaseRecycleViewAdapter.OnItemClickListener {
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ProblemQueryActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.problem_subject_rl)
    RelativeLayout pSubjectRl;
    @BindView(R.id.problem_start_time_tv)
    TextView pStartTimeTv;
    @BindView(R.id.problem_end_time_tv)
    TextView pEndTimeTv;
    @BindView(R.id.problem_object_category_rl)
    RelativeLayout pObjectCategoryRl;
    @BindView(R.id.problem_object_etv)
    EditTextWithDelNormal pObjectEtv;
    @BindView(R.id.problem_object_category_tv)
    TextView pObjectCategoryTv;
    @BindView(R.id.problem_mode_rl)
    RelativeLayout pModeRl;
    @BindView(R.id.problem_mode_tv)
    TextView pModeTv;
    @BindView(R.id.problem_number_etv)
    EditTextWithDelNormal pNumberEtv;
    @BindView(R.id.problem_situation_rl)
    RelativeLayout pSituationRl;
    @BindView(R.id.problem_situation_tv)
    TextView pSituationTv;
    @BindView(R.id.problem_opinion_tv)
    TextView pOpinionTv;
    @BindView(R.id.problem_opinion_rl)
    RelativeLayout pOpinionRl;
    @BindView(R.id.problem_subject_tv)
    TextView pSubjectTv;
    @BindView(R.id.problem_query_tv)
    TextView pQueryTv;
    @BindView(R.id.problem_result_rv)
    RecyclerView pResultRv;
    private QueryAdapter queryAdapter;
    private QueryPresenter queryPresenter;
    private String startDay = DateUtil.getDateNDaysDelay(-7, "yyyy-MM-dd");
    private String endDay = DateUtil.getToday("yyyy-MM-dd");
    /**
     * Stays 0 until a DepartmentsEvent arrives, and 0 is then sent as the department.
     */
    private long deptId;
    /**
     * Starts as a new empty bean in setupData, so the query can read surveyId before any object is
     * chosen.
     */
    private SurveyObjectBean surveyObjectBean;
    private List<SurveyTypeBean> surveyType;
    /**
     * Both indexes stay 0 until onBuMen or onJieJue stores the type reported with the chosen text.
     */
    private int opinionIndex;
    private int situationIndex;
    private UserBean userInfo;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_query;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("问题查询");
        toolbarBack.setOnClickListener(this);
        pSubjectRl.setOnClickListener(this);
        pStartTimeTv.setOnClickListener(this);
        pEndTimeTv.setOnClickListener(this);
        pObjectCategoryRl.setOnClickListener(this);
        pModeRl.setOnClickListener(this);
        pSituationRl.setOnClickListener(this);
        pOpinionRl.setOnClickListener(this);
        pQueryTv.setOnClickListener(this);
        pResultRv.setLayoutManager(new LinearLayoutManager(this));
        // Passes the activity itself as the item listener, which works because it implements
        // OnItemClickListener.
        queryAdapter = new QueryAdapter(ProblemQueryActivity.this, this);
        pResultRv.setAdapter(queryAdapter);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        EventBus.getDefault().register(ProblemQueryActivity.this);
        queryPresenter = new QueryPresenter(this);
        // Creating the bean here is what lets onClick read surveyObjectBean.surveyId without a
        // null check.
        surveyObjectBean = new SurveyObjectBean();
        surveyType = new ArrayList<>();
        if (Global.getSurveyType() == null || Global.getSurveyType().size() == 0) {
            MyBaseApplication.addSurveyType();
        }
        // The user's id is sent with every problem query.
        userInfo = Global.getUserInfo();
        pStartTimeTv.setText(startDay);
        pEndTimeTv.setText(endDay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        surveyType = null;
        Global.setSurveyType(null);
        MyBaseApplication.addSurveyType();
        EventBus.getDefault().unregister(ProblemQueryActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back://返回
                this.finish();
                break;
            case R.id.problem_subject_rl:
                DepartmentsActivity.start(this);
                break;
            case R.id.problem_start_time_tv:
                queryPresenter.onSelectDate(1, pStartTimeTv.getText().toString());
                break;
            case R.id.problem_end_time_tv:
                queryPresenter.onSelectDate(2, pEndTimeTv.getText().toString());
                break;
            case R.id.problem_object_category_rl:
                SurveyObjectActivity.start(this);
                break;
            case R.id.problem_mode_rl:
                SurveyTypeActivity.start(this, true);
                break;
            case R.id.problem_situation_rl:
                queryPresenter.getSelectHandle();
                break;
            case R.id.problem_opinion_rl:
                queryPresenter.getSelectOpinion();
                break;
            case R.id.problem_query_tv:
                // The dialog opens before the filters are gathered, and no date order check is
                // made here, so the range is sent as the views show it.
                showLoadingDialog();
                String survey = "";
                if (surveyType == null || surveyType.size() == 0) {
                } else {
                    List<String> surveyTypeSrt = new ArrayList<>();
                    for (int i = 0; i < surveyType.size(); i++) {
                        surveyTypeSrt.add(surveyType.get(i).typeId + "");
                    }
                    // Same id list as on the ledger page, but with the spaces removed: ids 3 and 7
                    // give "[3, 7]" and then "3,7".
                    survey = surveyTypeSrt.toString().substring(1, surveyTypeSrt.toString().length() - 1).replace(" ", "");
                }
                // Dates go to the presenter as yyyy-MM-dd strings, whereas the ledger page
                // converts them to timestamps first.
                queryPresenter.getProblemList(userInfo.id, pNumberEtv.getText().toString(), pStartTimeTv.getText().toString(),
                        pEndTimeTv.getText().toString(), deptId,
                        pObjectEtv.getText().toString(), surveyObjectBean.surveyId,
                        survey, opinionIndex, situationIndex);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectDateResult(int type, String time) {
        // Type 1 updates the start date. Any other value, including the 2 sent for the end field,
        // updates the end date.
        switch (type){
            case 1:
                startDay = time;
                pStartTimeTv.setText(startDay);
                break;
            default:
                endDay = time;
                pEndTimeTv.setText(endDay);
                break;
        }
    }

    @Override
    public void onQuerySuccess(List<OnsitesBean> onsites) {

    }

    @Override
    public void onProblemSuccess(List<QuestionsBean> questions) {
        // Closes the dialog opened in the query branch of onClick before the list is refreshed.
        closeLoadingDialog();
        queryAdapter.resetData(questions);
    }

    @Override
    public void onBuMen(String opinion, int type) {
        // The reported type becomes the opinion filter of the next query, and the text labels the
        // row.
        opinionIndex = type;
        pOpinionTv.setText(opinion);
    }

    @Override
    public void onJieJue(String solution,int type) {
        // The reported type becomes the handling-state filter of the next query.
        situationIndex = type;
        pSituationTv.setText(solution);
    }

    @Override
    public <T> void onItemClick(View view, T data) {
        QuestionsBean bean = null;
        if (data instanceof QuestionsBean) {
            bean = (QuestionsBean) data;
            QueryDetailsActivity.start(this, bean, 1);
        }
    }

    @Override
    public void onZhuantTai(int type) {

    }

    @Override
    public void onFail() {
        // Closes the dialog so a failed query does not leave the screen blocked.
        closeLoadingDialog();
    }

    @Override
    public void onQuestionFlowDTOList(boolean isQuestion, List<QuestionFlowDTOList> list) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyObjectEvent event) {
        surveyObjectBean = event.surveyObjectBean;
        pObjectCategoryTv.setText(surveyObjectBean.surveyName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyTypeEvent event) {
        if (event.surveyType.size() != 0) {
            if (surveyType == null) {
                surveyType = new ArrayList<>();
            }
            surveyType.clear();
            surveyType.addAll(event.surveyType);
            pModeTv.setText(event.showTypeName);
        } else {
            surveyType = null;
            pModeTv.setText("请选择");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepartmentsEvent event) {
        deptId = event.departmentsBean.id;
        pSubjectTv.setText(event.departmentsBean.deptName);
    }
}
