/*
 * A screen for choosing an existing ledger record. The user sets a department, a date range, a
 * survey object category, one or more survey types and an optional object name, runs a query
 * through QueryPresenter, and the results are shown in a RecyclerView. Category, type and
 * department choices come from separate picker activities and arrive as EventBus events on the
 * main thread, between registration in setupData and unregistration in onDestroy. Tapping a result
 * posts it as an OnsitesEvent and closes the screen. The survey type list is shared with Global:
 * it is read in setupData, and in onDestroy Global's list is set to null and refilled.
 */
package com.nordetia.investigation.module.account;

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
import com.nordetia.investigation.event.OnsitesEvent;
import com.nordetia.investigation.event.SurveyObjectEvent;
import com.nordetia.investigation.event.SurveyTypeEvent;
import com.nordetia.investigation.module.MyBaseApplication;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.QuestionFlowDTOList;
import com.nordetia.investigation.module.jsonbean.QuestionsBean;
import com.nordetia.investigation.module.jsonbean.SurveyObjectBean;
import com.nordetia.investigation.module.jsonbean.SurveyTypeBean;
import com.nordetia.investigation.module.jsonbean.UserBean;
import com.nordetia.investigation.module.query.QueryContract;
import com.nordetia.investigation.module.query.QueryPresenter;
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
 * Acts both as the click listener for its own views and as the QueryView that QueryPresenter
 * reports to. Of the QueryView callbacks, only onSelectDateResult, onQuerySuccess and onFail have
 * bodies here.
 */
public class AccountListActivity extends BaseActivity implements View.OnClickListener,
                                                                 QueryContract.QueryView {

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
    TextView lPeopleTv;
    @BindView(R.id.ledger_department_tv)
    TextView lDepartmentTv;

    @BindView(R.id.ledger_start_time_tv)
    TextView lStartTimeTv;
    @BindView(R.id.ledger_end_time_tv)
    TextView lEndTimeTv;
    @BindView(R.id.ledger_object_etv)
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
     * Launches the screen with no extras; every starting value comes from Global and DateUtil in
     * setupData.
     */
    public static void start(Activity activity) {

        Intent intent = new Intent(activity, AccountListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * startDay and endDay are yyyy-MM-dd strings. The query converts these fields, not the
     * TextViews, to timestamps with the same pattern, so a new format must change both places.
     */
    private String startDay = DateUtil.getToday("yyyy-MM-dd");
    private String endDay = DateUtil.getDateNDaysDelay(1, "yyyy-MM-dd");

    private QueryPresenter queryPresenter;
    private UserBean userInfo;
    private SurveyObjectBean surveyObjectBean;
    /**
     * Holds the types whose typeIds are sent with the query. A SurveyTypeEvent replaces it with a
     * copy of the selection, or with Global's first type when the selection is empty.
     */
    private List<SurveyTypeBean> surveyType;
    /**
     * Stays 0 until a DepartmentsEvent arrives, and is sent to the query as it stands.
     */
    private long departmentsId;

    private QueryAdapter queryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ledger_query;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("选择录入台账");

        toolbarBack.setOnClickListener(this);
        lDepartmentRl.setOnClickListener(this);
        lStartTimeTv.setOnClickListener(this);
        lEndTimeTv.setOnClickListener(this);
        lObjectCategoryRl.setOnClickListener(this);
        lModeRl.setOnClickListener(this);
        lQueryTv.setOnClickListener(this);

        lResultRv.setLayoutManager(new LinearLayoutManager(this));
        // itemClickListener is a field initializer, so it is already set when the constructor
        // finishes and before this method can run.
        queryAdapter = new QueryAdapter(this, itemClickListener);
        lResultRv.setAdapter(queryAdapter);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        queryPresenter = new QueryPresenter(this);

        // The user's login is only displayed; the user's id is what the query sends.
        userInfo = Global.getUserInfo();
        surveyType = new ArrayList<>();
        // If Global has no survey types yet, addSurveyType is called before copying them. The
        // surveyType.get(0) call below needs at least one entry after this step.
        if (Global.getSurveyType() == null || Global.getSurveyType().size() == 0) {
            MyBaseApplication.addSurveyType();
        }
        surveyType.addAll(Global.getSurveyType());
        // The first survey object from Global is the default category until a SurveyObjectEvent
        // replaces it.
        surveyObjectBean = Global.getSurveyObject().get(0);

        lStartTimeTv.setText(startDay);
        lEndTimeTv.setText(endDay);
        lPeopleTv.setText(userInfo.login);
        lObjectCategoryTv.setText(surveyObjectBean.surveyName);
        lModeTv.setText(surveyType.get(0).typeName);

        // Selections from the picker activities reach this screen only while it is registered;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        surveyType = null;
        Global.setSurveyType(null);
        // Global's list is set to null and then addSurveyType is called, the same call setupData
        // makes when the list is null or empty.
        MyBaseApplication.addSurveyType();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ledger_object_category_rl:
                SurveyObjectActivity.start(this);
                break;

            case R.id.ledger_mode_rl:

                SurveyTypeActivity.start(this);
                break;

            case R.id.ledger_department_rl:

                DepartmentsActivity.start(this);
                break;

            case R.id.ledger_start_time_tv:
                // The presenter is given 1 for the start date and 2 for the end date.
                // onSelectDateResult treats 1 as the start date and any other value as the end
                // date.
                queryPresenter.onSelectDate(1, lStartTimeTv.getText()
                        .toString());
                break;

            case R.id.ledger_end_time_tv:

                queryPresenter.onSelectDate(2, lEndTimeTv.getText()
                        .toString());
                break;

            case R.id.ledger_query_tv:

                // Builds the type id parameter from the list's toString form. For example, typeIds
                // 3 and 7 give "[3, 7]", and dropping the brackets gives "3, 7". An empty list
                // gives "".
                List<String> mStrings = new ArrayList<>();
                for (int i = 0; i < surveyType.size(); i++) {
                    mStrings.add(surveyType.get(i).typeId + "");

                }
                String ids = mStrings.toString().substring(1, mStrings.toString().length() - 1);
                // The range is checked before the loading dialog appears, so a reversed range only
                // shows a toast and sends no request.
                if (checkData() == 1) {
                    ToastUtils.showShortToastSafe("开始时间不能大于结束时间!");
                    return;
                }
                showLoadingDialog();
                // The dialog opened above is closed by onQuerySuccess or onFail. The remaining
                // arguments are the typed object name, the joined type ids, and fixed values that
                // do not depend on user input.
                queryPresenter.getQueryList(9, userInfo.id, "", "",
                        departmentsId,
                        DateUtil.date2TimeStamp(startDay, "yyyy-MM-dd"),
                        DateUtil.date2TimeStamp(endDay, "yyyy-MM-dd"),
                        surveyObjectBean.surveyId, lObjectEtv.getText()
                                .toString(), ids, "", 0, -1);

                break;

            case R.id.toolbar_back:
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public void onSelectDateResult(int which, String time) {
        if (which == 1) {
            this.startDay = time;
            lStartTimeTv.setText(time);
        } else {
            this.endDay = time;
            lEndTimeTv.setText(endDay);
        }
    }

    @Override
    public void onBuMen(String opinion, int type) {
    }

    @Override
    public void onJieJue(String solution, int type) {
    }

    @Override
    public void onQuerySuccess(List<OnsitesBean> array) {
        closeLoadingDialog();
        // The results replace the adapter's list instead of being added to it.
        queryAdapter.resetData(array);
    }

    @Override
    public void onFail() {
        // On failure the previous results stay on screen; only the loading dialog is closed.
        closeLoadingDialog();
    }

    @Override
    public void onProblemSuccess(List<QuestionsBean> questionsBeanList) {
    }

    @Override
    public void onZhuantTai(int code) {
    }

    @Override
    public void onQuestionFlowDTOList(boolean isQuestion, List<QuestionFlowDTOList> list) {
    }

    /**
     * Reads both dates from the TextViews, which onSelectDateResult keeps equal to startDay and
     * endDay.
     */
    private int checkData() {
        // 1 when the start date is after the end date; one day for both is a valid range.
        if (DateUtil.checkDateIncreasing(lEndTimeTv.getText().toString(),
                lStartTimeTv.getText().toString(), "yyyy-MM-dd")) {
            return 1;
        }
        return 0;

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyObjectEvent event) {
        // The new category's surveyId is sent by the next query; results already shown are not
        // refreshed.
        surveyObjectBean = event.surveyObjectBean;
        lObjectCategoryTv.setText(surveyObjectBean.surveyName);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyTypeEvent event) {

        // An empty selection falls back to Global's first type alone and shows its name.
        if (event.surveyType.size() != 0) {
            // SurveyTypeActivity clears its list right after posting, so keep a copy.
            surveyType = new ArrayList<>(event.surveyType);
            lModeTv.setText(event.showTypeName);
        } else {
            surveyType.clear();
            surveyType.add(Global.getSurveyType()
                    .get(0));
            lModeTv.setText(surveyType.get(0).typeName);

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepartmentsEvent event) {
        // The id goes into the next query. The label joins code and name with two spaces; for
        // example, code A01 and name Sales give "A01  Sales".
        departmentsId = event.departmentsBean.id;
        lDepartmentTv.setText(event.departmentsBean.deptCode + "  " + event.departmentsBean.deptName);
    }

    /**
     * Reacts only to OnsitesBean items; any other item type is ignored.
     */
    private BaseRecycleViewAdapter.OnItemClickListener itemClickListener = new BaseRecycleViewAdapter.OnItemClickListener() {
        @Override
        public <T> void onItemClick(View view, T item) {
            if (item instanceof OnsitesBean) {
                OnsitesBean onsitesBean = (OnsitesBean) item;
                // The chosen record goes out only as an OnsitesEvent; this screen returns no
                // activity result before it finishes.
                EventBus.getDefault().post(new OnsitesEvent(onsitesBean));
                finish();
            }
        }
    };

}
