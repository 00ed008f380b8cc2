/*
 * Ledger query screen: the user picks a department, a date range, a survey object category and
 * survey types, and the query button sends these filters to QueryPresenter, whose onsite records
 * fill the result list. Picker screens report back through EventBus events, and their handlers
 * store the chosen ids in fields that the query branch of onClick reads later. Date picks come
 * back through onSelectDateResult. The page registers with EventBus in setupData and unregisters
 * in onDestroy. Tapping a result opens QueryDetailsActivity for that record.
 */
package com.nordetia.investigation.module.query;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.utils.DateUtil;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.normelor.frame.tool.utils.ToastUtils;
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
 * 台账查询页面
 */

public class LedgerQueryActivity extends BaseActivity implements View.OnClickListener, QueryContract.QueryView {
    /**
     * Launches this page from the given activity with no extras, so every filter starts at its
     * default.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LedgerQueryActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ledger_department_rl)
    RelativeLayout lDepartmentRl;
    @BindView(R.id.ledger_object_category_rl)
    RelativeLayout lObjectCategoryRl;
    @BindView(R.id.ledger_mode_rl)
    RelativeLayout lModeRl;
    @BindView(R.id.ledger_people_tv)
    EditText lPeopleTv;
    @BindView(R.id.ledger_department_tv)
    TextView lDepartmentTv;
    @BindView(R.id.ledger_start_time_tv)
    TextView lStartTimeTv;
    @BindView(R.id.ledger_end_time_tv)
    TextView lEndTimeTv;
    @BindView(R.id.ledger_object_etv)//对象
            EditTextWithDelNormal lObjectEtv;
    @BindView(R.id.ledger_object_category_tv)
    TextView lObjectCategoryTv;
    @BindView(R.id.ledger_mode_tv)
    TextView lModeTv;
    @BindView(R.id.ledger_result_rv)
    RecyclerView lResultRv;
    @BindView(R.id.ledger_query_tv)
    TextView lQueryTv;
    /**
     * The default range runs from seven days before today to today, as yyyy-MM-dd strings, which
     * is the pattern checkData and date2TimeStamp parse later. The query reads the text views, not
     * these fields, so both must change together.
     */
    private String startDay = DateUtil.getDateNDaysDelay(-7, "yyyy-MM-dd");
    private String endDay = DateUtil.getToday("yyyy-MM-dd");

    private QueryPresenter queryPresenter;
    private UserBean userInfo;
    /**
     * Survey types chosen in SurveyTypeActivity. Null or empty means no type filter, and an empty
     * selection event sets it back to null.
     */
    private List<SurveyTypeBean> surveyType;
    /**
     * Stays 0 until a DepartmentsEvent arrives, and 0 is then what the query sends as the
     * department.
     */
    private long departmentsId;
    /**
     * Null until a SurveyObjectEvent arrives, in which case the query sends 0 as the object id.
     */
    private SurveyObjectBean surveyObjectBean;
    private QueryAdapter queryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ledger_query;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("台帐查询");
        toolbarBack.setOnClickListener(this);
        lDepartmentRl.setOnClickListener(this);
        lStartTimeTv.setOnClickListener(this);
        lEndTimeTv.setOnClickListener(this);
        lObjectCategoryRl.setOnClickListener(this);
        lModeRl.setOnClickListener(this);
        lQueryTv.setOnClickListener(this);
        lResultRv.setLayoutManager(new LinearLayoutManager(this));
        // itemClickListener is assigned by a field initializer, so it is already set when
        // setupView runs.
        queryAdapter = new QueryAdapter(LedgerQueryActivity.this, itemClickListener);
        lResultRv.setAdapter(queryAdapter);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        queryPresenter = new QueryPresenter(this);
        userInfo = Global.getUserInfo();
        surveyType = new ArrayList<>();
        if (Global.getSurveyType() == null || Global.getSurveyType().size() == 0) {
            MyBaseApplication.addSurveyType();
        }
        // These views must already be bound, because the defaults and the user's name are written
        // straight into them.
        lStartTimeTv.setText(startDay);
        lEndTimeTv.setText(endDay);
        lPeopleTv.setText(userInfo.cnName);
        // Registered after the views hold their defaults, because the subscriber methods below
        // write into those views.
        EventBus.getDefault().register(LedgerQueryActivity.this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        surveyType = null;
        Global.setSurveyType(null);
        MyBaseApplication.addSurveyType();
        // Pairs with the register call in setupData. Without it, the bus would keep delivering
        // events to this destroyed page.
        EventBus.getDefault().unregister(LedgerQueryActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                this.finish();
                break;
            case R.id.ledger_object_category_rl:
                SurveyObjectActivity.start(this);
                break;
            case R.id.ledger_mode_rl:
                SurveyTypeActivity.start(this, true);
                break;
            case R.id.ledger_department_rl:
                DepartmentsActivity.start(this);
                break;
            case R.id.ledger_start_time_tv:
                queryPresenter.onSelectDate(1, lStartTimeTv.getText().toString());
                break;
            case R.id.ledger_end_time_tv:
                queryPresenter.onSelectDate(2, lEndTimeTv.getText().toString());
                break;
            case R.id.ledger_query_tv:
                // Builds a comma-separated id list from List.toString with the brackets cut off:
                // ids 3 and 7 give "[3, 7]" and then "3, 7", keeping the space after each comma.
                // With no types chosen, it stays empty.
                String survey = "";
                if (surveyType == null || surveyType.size() == 0) {
                } else {
                    List<String> surveyTypeSrt = new ArrayList<>();
                    for (int i = 0; i < surveyType.size(); i++) {
                        surveyTypeSrt.add(surveyType.get(i).typeId + "");
                    }
                    survey = surveyTypeSrt.toString().substring(1, surveyTypeSrt.toString().length() - 1);
                }
                long surveyId = 0;
                if (surveyObjectBean != null){
                    surveyId = surveyObjectBean.surveyId;
                }
                //9为台帐查询
                if (checkData() == 1) {
                    ToastUtils.showShortToastSafe("开始时间不能大于结束时间!");
                    return;
                }
                // Both dates are parsed with the same pattern used to display them, so default
                // dates and picked dates are treated alike.
                long start = DateUtil.date2TimeStamp(lStartTimeTv.getText().toString(), "yyyy-MM-dd");
                long end = DateUtil.date2TimeStamp(lEndTimeTv.getText().toString(), "yyyy-MM-dd");
                // The dialog is closed again by onQuerySuccess or onFail, whichever the presenter
                // calls back.
                showLoadingDialog();
                queryPresenter.getQueryList(9L, userInfo.id, "", "",
                        departmentsId, start, end,
                        surveyId,lObjectEtv.getText().toString(), survey,
                        "", 0L, -1L);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectDateResult(int type, String time) {
        switch (type) {
            case 1:
                startDay = time;
                lStartTimeTv.setText(startDay);
                break;
            default:
                endDay = time;
                lEndTimeTv.setText(endDay);
                break;
        }
    }

    @Override
    public void onQuerySuccess(List<OnsitesBean> onsites) {
        closeLoadingDialog();
        queryAdapter.resetData(onsites);
    }

    @Override
    public void onProblemSuccess(List<QuestionsBean> questions) {

    }

    @Override
    public void onBuMen(String opinion, int type) {

    }

    @Override
    public void onJieJue(String solution, int type) {

    }

    @Override
    public void onQuestionFlowDTOList(boolean isQuestion, List<QuestionFlowDTOList> list) {

    }

    @Override
    public void onZhuantTai(int type) {

    }

    @Override
    public void onFail() {
        closeLoadingDialog();
    }

    /**
     * Returns 1 for a start date later than the end date and 0 otherwise. onClick only tests for
     * 1. The end date is passed first and the start date second.
     */
    private int checkData(){
        String start = lStartTimeTv.getText().toString();
        String end = lEndTimeTv.getText().toString();
        // 1 when the start date is after the end date; one day for both is a valid range.
        if (DateUtil.checkDateIncreasing(end, start, "yyyy-MM-dd")){
            return 1;
        }
        return 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyObjectEvent event) {
        surveyObjectBean = event.surveyObjectBean;
        lObjectCategoryTv.setText(surveyObjectBean.surveyName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyTypeEvent event) {
        if (event.surveyType.size() != 0) {
            if (surveyType == null) {
                surveyType = new ArrayList<>();
            }
            surveyType.clear();
            surveyType.addAll(event.surveyType);
            lModeTv.setText(event.showTypeName);
        } else {
            surveyType = null;
            lModeTv.setText("请选择");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepartmentsEvent event) {
        departmentsId = event.departmentsBean.id;
        lDepartmentTv.setText(event.departmentsBean.deptCode + "  " + event.departmentsBean.deptName);
    }

    /**
     * Only OnsitesBean items open the details page, with 0 as the third argument, whereas the
     * problem page passes 1 for question items.
     */
    private BaseRecycleViewAdapter.OnItemClickListener itemClickListener = new BaseRecycleViewAdapter.OnItemClickListener() {
        @Override
        public <T> void onItemClick(View view, T data) {
            OnsitesBean bean = null;
            if (data instanceof OnsitesBean) {
                bean = (OnsitesBean)data;
                QueryDetailsActivity.start(LedgerQueryActivity.this,bean,0);
            }
        }
    };
}
