/*
 * Lets the user pick proposal filters, send one query and list the matches. Row clicks either open
 * picker screens, whose choices come back as EventBus events handled at the bottom, or ask
 * QueryPresenter for a date or a status, whose answers arrive through the QueryContract.QueryView
 * methods this class implements. The query button gathers the stored choices and the text fields
 * into a single getQueryList call, and onQuerySuccess fills the list. setupData must create the
 * presenter and register on EventBus before these paths work; onDestroy unregisters and resets the
 * shared survey type store.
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
import com.normelor.frame.tool.utils.ToastUtils;
import com.normelor.frame.tool.widget.customtext.edittextview.EditTextWithDelNormal;
import com.normelor.frame.tool.widget.recycleadpter.BaseRecycleViewAdapter;
import com.nordetia.investigation.R;
import com.nordetia.investigation.event.DepartmentsEvent;
import com.nordetia.investigation.event.SurveyObjectEvent;
import com.nordetia.investigation.event.SurveyTypeEvent;
import com.nordetia.investigation.module.MyBaseApplication;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.OnsitesBean1;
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

public class ProposalQueryActivity extends BaseActivity implements View.OnClickListener, QueryContract.QueryView {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.proposal_department_rl)
    RelativeLayout pDepartmentRl;
    @BindView(R.id.proposal_object_category_rl)
    RelativeLayout pObjectCategoryRl;
    @BindView(R.id.proposal_mode_rl)
    RelativeLayout pModeRl;
    @BindView(R.id.proposal_state_rl)
    RelativeLayout pStateRl;
    @BindView(R.id.proposal_adopt_rl)
    RelativeLayout pAdoptRl;
    @BindView(R.id.proposal_people_tv)
    TextView pPeopleTv;
    @BindView(R.id.proposal_start_time_tv)
    TextView pStartTimeTv;
    @BindView(R.id.proposal_end_time_tv)
    TextView pEndTimeTv;
    @BindView(R.id.proposal_object_etv)
    EditTextWithDelNormal pObjectEtv;
    @BindView(R.id.proposal_object_category_tv)
    TextView pObjectCategoryTv;
    @BindView(R.id.proposal_mode_tv)
    TextView pModeTv;
    @BindView(R.id.proposal_state_tv)
    TextView pStateTv;
    @BindView(R.id.proposal_adopt_tv)
    TextView pAdoptTv;
    @BindView(R.id.proposal_content_etv)
    EditTextWithDelNormal pContentEtv;
    @BindView(R.id.proposal_query_tv)
    TextView pQueryTv;
    @BindView(R.id.proposal_result_rv)
    RecyclerView pResultRv;
    @BindView(R.id.proposal_department_tv)
    TextView pDepartmentTv;

    /**
     * The default range runs from seven days before today to today, both as yyyy-MM-dd text, the
     * pattern the query step later parses back into timestamps.
     */
    private String startDay = DateUtil.getDateNDaysDelay(-7, "yyyy-MM-dd");
    private String endDay = DateUtil.getToday("yyyy-MM-dd");
    /**
     * Sent as adviceStatus; it stays -1 until onZhuantTai stores a picked status.
     */
    private long zhuangtai = -1;
    /**
     * Null until a SurveyObjectEvent arrives; while null the query sends 0 as targetType.
     */
    private SurveyObjectBean surveyObjectBean;
    /**
     * Created in setupData; each SurveyTypeEvent replaces its contents in place, and the query
     * joins its type ids.
     */
    private List<SurveyTypeBean> surveyType;
    /**
     * This and subjectId stay 0 until a DepartmentsEvent sets them, and 0 is what the query sends
     * for an unset choice.
     */
    private long departmentsId;//section 科室
    private QueryPresenter queryPresenter;
    private long subjectId;//收件单位
    private UserBean userInfo;
    private QueryAdapter queryAdapter;
    /**
     * Result rows are OnsitesBean1, and a click on any other item type does nothing. The row is
     * mapped back to an OnsitesBean for the details screen, with 2, the same value this screen
     * sends as infoType.
     */
    private BaseRecycleViewAdapter.OnItemClickListener itemClickListener = new BaseRecycleViewAdapter.OnItemClickListener() {
        @Override
        public <T> void onItemClick(View view, T t) {
            if (t instanceof OnsitesBean1) {
                OnsitesBean1 onsitesBean1 = (OnsitesBean1) t;
                OnsitesBean onsitesBean = queryPresenter.toOnsitesBean(onsitesBean1);
                QueryDetailsActivity.start(ProposalQueryActivity.this, onsitesBean, 2);
            }
        }
    };

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ProposalQueryActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_proposal_query;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("建议查询");

        // The two date labels take clicks themselves while the other filters take them on their
        // enclosing rows; every click lands in onClick.
        toolbarBack.setOnClickListener(this);
        pDepartmentRl.setOnClickListener(this);
        pStartTimeTv.setOnClickListener(this);
        pEndTimeTv.setOnClickListener(this);
        pObjectCategoryRl.setOnClickListener(this);
        pModeRl.setOnClickListener(this);
        pStateRl.setOnClickListener(this);
        pAdoptRl.setOnClickListener(this);
        pQueryTv.setOnClickListener(this);

        pResultRv.setLayoutManager(new LinearLayoutManager(this));
        // onQuerySuccess later replaces this adapter's data on each successful query.
        queryAdapter = new QueryAdapter(this, itemClickListener);
        pResultRv.setAdapter(queryAdapter);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        // Passing this lets the presenter reach the QueryView methods below.
        queryPresenter = new QueryPresenter(this);

        userInfo = Global.getUserInfo();
        surveyType = new ArrayList<>();
        // Loads survey types into the app-wide store only when it has none, treating a null list
        // the same as an empty one.
        if (Global.getSurveyType() == null || Global.getSurveyType().size() == 0) {
            MyBaseApplication.addSurveyType();
        }
        // Global must already hold the user: its display name fills the reporter label and its id
        // becomes the report argument of every query.
        pPeopleTv.setText(userInfo.cnName);
        pStartTimeTv.setText(startDay);
        pEndTimeTv.setText(endDay);

        // Registered last, once the fields the event handlers write to exist; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        surveyType = null;
        // Emptying Global's survey type list and calling addSurveyType again leaves the shared
        // store refilled once this screen closes.
        Global.setSurveyType(null);
        MyBaseApplication.addSurveyType();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.proposal_department_rl://科室
                DepartmentsActivity.start(this);
                break;
            case R.id.proposal_object_category_rl://调查目标
                SurveyObjectActivity.start(this);
                break;
            case R.id.proposal_start_time_tv://开始时间
                // 1 and 2 here match the types onSelectDateResult tells apart; the label's current
                // text is handed over with it.
                queryPresenter.onSelectDate(1, pStartTimeTv.getText().toString());
                break;
            case R.id.proposal_end_time_tv://结束时间
                queryPresenter.onSelectDate(2, pEndTimeTv.getText().toString());
                break;
            case R.id.proposal_adopt_rl://收件单位
                // Same picker as the department row but started with 1; the DepartmentsEvent
                // handler below splits the two choices on event.subject.
                DepartmentsActivity.start(this, 1);
                break;
            case R.id.proposal_mode_rl://调查方式
                SurveyTypeActivity.start(this, true);
                break;
            case R.id.proposal_state_rl://状态选择
                queryPresenter.onZhuangTai();
                break;

            case R.id.proposal_query_tv:
                String typeName = "";
                if (surveyType == null || surveyType.size() == 0) {
                    typeName = "";
                } else {
                    List<String> typeIdList = new ArrayList<>();
                    for (int i = 0; i < surveyType.size(); i++) {
                        typeIdList.add(surveyType.get(i).typeId + "");
                    }
                    // Example: type ids 3 and 5 make the list text [3, 5], and cutting the first
                    // and last character leaves 3, 5; with no selection an empty string is sent.
                    typeName = typeIdList.toString().substring(1, typeIdList.toString().length() - 1);
                }

                long surveyId = 0;
                if (surveyObjectBean != null) {
                    surveyId = surveyObjectBean.surveyId;
                }

                // The range check runs before any timestamp is parsed or the dialog is shown, so a
                // reversed range only shows the toast and sends nothing.
                if (checkData() == 1) {
                    ToastUtils.showShortToastSafe("开始时间不能大于结束时间!");
                    return;
                }
                long startTime = DateUtil.date2TimeStamp(pStartTimeTv.getText().toString(), "yyyy-MM-dd");
                long endTime = DateUtil.date2TimeStamp(pEndTimeTv.getText().toString(), "yyyy-MM-dd");

                // Both onQuerySuccess and onFail close this dialog.
                showLoadingDialog();

                // Argument order: infoType 2, the user id as report, empty accompany and address,
                // department id, the two timestamps, survey object id as targetType, object text
                // as targetName, the joined type ids, content text, receiving-unit id and status.
                queryPresenter.getQueryList(2, userInfo.id, "", "", departmentsId, startTime, endTime, surveyId,
                        pObjectEtv.getText().toString(), typeName, pContentEtv.getText().toString(), subjectId, zhuangtai);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSelectDateResult(int type, String date) {
        // Type 1 stores and shows the start date, and every other value goes to the end date; the
        // query reads the labels, not these fields.
        if (type == 1) {
            this.startDay = date;
            pStartTimeTv.setText(this.startDay);
        } else {
            this.endDay = date;
            pEndTimeTv.setText(this.endDay);
        }
    }

    @Override
    public void onQuerySuccess(List<OnsitesBean> result) {
        closeLoadingDialog();
        List<OnsitesBean1> list = new ArrayList<>();
        // Each OnsitesBean is converted one to one in the order received, and resetData replaces
        // whatever the list showed before.
        for (OnsitesBean onsitesBean : result) {
            OnsitesBean1 bean = queryPresenter.toOnsitesBean1(onsitesBean);
            list.add(bean);
        }
        queryAdapter.resetData(list);
    }


    @Override
    public void onFail() {
        // Only the dialog is closed, so the previous results stay on screen.
        closeLoadingDialog();
    }

    @Override
    public void onZhuantTai(int zhuangtai) {
        this.zhuangtai = zhuangtai;
        // Status 9 shows one label and any other value the other; the raw value is kept for the
        // query either way.
        if (zhuangtai == 9) {
            pStateTv.setText("已处理");
        } else {
            pStateTv.setText("未处理");
        }
    }

    /**
     * This screen takes no action for these QueryView callbacks.
     */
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


    /**
     * Both labels are read with yyyy-MM-dd, the same pattern used when setting them.
     */
    private int checkData() {
        // 1 when the start date is after the end date; one day for both is a valid range.
        if (DateUtil.checkDateIncreasing(pEndTimeTv.getText().toString(), pStartTimeTv.getText().toString(), "yyyy-MM-dd")) {
            return 1;
        }
        return 0;
    }

    //调查对象
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyObjectEvent event) {
        // The whole bean is kept, but the query reads only its surveyId; surveyName fills the
        // label.
        surveyObjectBean = event.surveyObjectBean;
        pObjectCategoryTv.setText(surveyObjectBean.surveyName);
    }

    //调查方式
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyTypeEvent event) {
        // clear then addAll keeps the same list object; an empty selection empties it and restores
        // the prompt text, so the next query sends no type filter.
        if (event.surveyType.size() != 0) {
            surveyType.clear();
            surveyType.addAll(event.surveyType);
            pModeTv.setText(event.showTypeName);
        } else {
            surveyType.clear();
            pModeTv.setText("请选择");
        }
    }


    //受理单位及科室
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepartmentsEvent event) {
        // Subject 0 is the department, shown as code and name joined by two spaces; any other
        // value is the receiving unit, joined by a dash.
        if (event.subject == 0) {//区分选择收件单位、科室
            departmentsId = event.departmentsBean.id;
            pDepartmentTv.setText(event.departmentsBean.deptCode + "  " + event.departmentsBean.deptName);
        } else {

            subjectId = event.departmentsBean.id;
            pAdoptTv.setText(event.departmentsBean.deptCode + " - " + event.departmentsBean.deptName);
        }
    }
}
