/*
 * Search screen that filters OnsitesBean records by department, date range, surveyed object,
 * object category, survey mode and keyword, and lists the hits. Selections made in
 * DepartmentsActivity, SurveyObjectActivity and SurveyTypeActivity come back as EventBus events,
 * which the onEvent handlers store in fields and show in the form. Dates are picked through
 * QueryPresenter.onSelectDate and come back through onSelectDateResult. Pressing query checks the
 * range, builds the parameters and calls QueryPresenter.getQueryList. onQuerySuccess converts each
 * result to OnsitesBean2 for the adapter, and a tap converts the item back before opening
 * QueryDetailsActivity.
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
import com.nordetia.investigation.module.jsonbean.OnsitesBean2;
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
 * 功  能:  心得查询界面
 */
public class HeartQueryActivity extends BaseActivity implements View.OnClickListener, QueryContract.QueryView {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    //姓名
    @BindView(R.id.heart_people_tv)
    TextView hPeopleTv;
    //隶属部门文本
    @BindView(R.id.heart_department_tv)
    TextView hDepartmentTv;
    //隶属部门区域
    @BindView(R.id.heart_department_rl)
    RelativeLayout hDepartmentRl;
    //开始时间
    @BindView(R.id.heart_start_time_tv)
    TextView hStartTimeTv;
    //结束时间
    @BindView(R.id.heart_end_time_tv)
    TextView hEndTimeTv;
    //调研对象
    @BindView(R.id.heart_object_etv)
    EditTextWithDelNormal hObjectEtv;
    //调研对象分类
    @BindView(R.id.heart_object_category_tv)
    TextView hObjectCategoryTv;
    //分类选择区域
    @BindView(R.id.ledger_object_category_rl)
    RelativeLayout lObjectCategoryRl;
    //调研方式文本
    @BindView(R.id.heart_mode_tv)
    TextView hModeTv;
    //调研方式选择区域
    @BindView(R.id.ledger_mode_rl)
    RelativeLayout lModeRl;
    //关键字内容
    @BindView(R.id.heart_content_etv)
    EditTextWithDelNormal hContentEtv;
    //查询按钮
    @BindView(R.id.heart_query_tv)
    TextView hQueryTv;
    //结果列表
    @BindView(R.id.heartr_result_rv)
    RecyclerView hResultRv;
    //时间选择
    private String startDay = DateUtil.getDateNDaysDelay(-7, "yyyy-MM-dd");
    /**
     * With startDay this sets the default range, from a -7 day offset up to today, both as
     * yyyy-MM-dd, the same pattern used to parse the displayed dates when querying.
     */
    private String endDay = DateUtil.getToday("yyyy-MM-dd");
    //用户信息
    private UserBean userInfo;
    //调研方式
    private List<SurveyTypeBean> surveyType;
    //查询工具类
    private QueryPresenter queryPresenter;
    //被调研对象分类
    private SurveyObjectBean surveyObjectBean;
    //查询列表适配器
    private QueryAdapter queryAdapter;

    /**
     * Stays 0 until a DepartmentsEvent arrives, and 0 is then sent as the department filter.
     */
    private long departmentsId;//查询部门的Id

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HeartQueryActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_heart_query;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("心得查询");
        toolbarBack.setOnClickListener(this);
        hDepartmentRl.setOnClickListener(this);
        hStartTimeTv.setOnClickListener(this);
        hEndTimeTv.setOnClickListener(this);
        lObjectCategoryRl.setOnClickListener(this);
        lModeRl.setOnClickListener(this);
        hQueryTv.setOnClickListener(this);

        hResultRv.setLayoutManager(new LinearLayoutManager(this));
        // itemClickListener is a field initializer, so it already exists when setupView runs and
        // is not null here.
        queryAdapter = new QueryAdapter(this, itemClickListener);
        hResultRv.setAdapter(queryAdapter);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        queryPresenter = new QueryPresenter(this);
        userInfo = Global.getUserInfo();
        surveyType = new ArrayList<>();
        // addSurveyType is called only when Global holds no survey types; the surveyType field
        // above is this screen's own selection, separate from that global list.
        if (Global.getSurveyType() == null || Global.getSurveyType().size() == 0) {
            MyBaseApplication.addSurveyType();
        }
        hPeopleTv.setText(userInfo.cnName);
        hStartTimeTv.setText(startDay);
        hEndTimeTv.setText(endDay);
        // Paired with the unregister in onDestroy; the three onEvent handlers run on the main
        // thread and only receive events between the two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        surveyType = null;
        // Global's survey type list is set to null before addSurveyType is called, the same
        // condition under which setupData calls it.
        Global.setSurveyType(null);
        MyBaseApplication.addSurveyType();
        EventBus.getDefault().unregister(this);
    }

    //点击监听
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.toolbar_back:
                finish();
                break;
            //隶属部门选择区域
            case R.id.heart_department_rl:
                DepartmentsActivity.start(this);
                break;
            //开始时间
            case R.id.heart_start_time_tv:
                // 1 marks the start field and 2 the end field; onSelectDateResult treats any value
                // other than 1 as the end date.
                queryPresenter.onSelectDate(1, hStartTimeTv.getText().toString());
                break;
            //结束时间
            case R.id.heart_end_time_tv:
                queryPresenter.onSelectDate(2, hEndTimeTv.getText().toString());
                break;
            case R.id.ledger_object_category_rl:
                SurveyObjectActivity.start(this);
                break;
            case R.id.ledger_mode_rl:
                SurveyTypeActivity.start(this, true);
                break;
            case R.id.heart_query_tv:
                String type = "";
                // surveyType is null after an empty SurveyTypeEvent and empty before any choice;
                // both cases leave type as the empty string.
                if(surveyType!=null&&surveyType.size()!=0){
                    ArrayList<String> info = new ArrayList<>();
                    for (int i = 0; i < surveyType.size(); i++) {
                        info.add(surveyType.get(i).typeId + "");
                    }
                    // The list's toString wraps the ids in brackets, which the substring removes:
                    // typeIds 3 and 5 give "[3, 5]" and then "3, 5".
                    type = info.toString().substring(1, info.toString().length() - 1);
                }
                //调研分类
                long surveyId = surveyObjectBean != null ? surveyObjectBean.surveyId : 0;
                //时间处理
                if (checkData() == 1) {
                    // Returning before showLoadingDialog means a rejected range never leaves a
                    // dialog open.
                    ToastUtils.showShortToastSafe("开始时间不能大于结束时间!");
                    return;
                }
                // The displayed text is parsed instead of startDay and endDay; onSelectDateResult
                // keeps both in step, so either gives the same date.
                long startTime = DateUtil.date2TimeStamp(hStartTimeTv.getText().toString(), "yyyy-MM-dd");
                long endTime = DateUtil.date2TimeStamp(hEndTimeTv.getText().toString(), "yyyy-MM-dd");

                // Closed again by onQuerySuccess or onFail, whichever the presenter calls.
                showLoadingDialog();
                // The leading 3 matches the value passed to QueryDetailsActivity.start on item
                // tap; surveyId is 0 when no category has been picked.
                queryPresenter.getQueryList(3, userInfo.id, "", "", departmentsId,
                        startTime, endTime,
                        surveyId, hObjectEtv.getText().toString(), type, hContentEtv.getText().toString(), 0, -1);

                break;
        }
    }

    //选择时间
    @Override
    public void onSelectDateResult(int type, String time) {
        if (type == 1) {
            startDay = time;
            hStartTimeTv.setText(startDay);
        } else {
            endDay = time;
            hEndTimeTv.setText(endDay);
        }
    }

    //请求结果回调
    @Override
    public void onQuerySuccess(List<OnsitesBean> onsitesBeanList) {
        closeLoadingDialog();
        List<Object> list = new ArrayList<>();
        // Items are converted to OnsitesBean2 before the adapter sees them; the click listener
        // depends on this, since it only handles OnsitesBean2 objects.
        for (OnsitesBean bean : onsitesBeanList) {
            list.add(queryPresenter.toOnsitesBean2(bean));
        }
        // resetData gets the whole converted list, including an empty one when nothing matches.
        queryAdapter.resetData(list);
    }

    @Override
    public void onProblemSuccess(List<QuestionsBean> questions) {

    }

    @Override
    public void onJieJue(String solution, int type) {

    }

    @Override
    public void onBuMen(String opinion, int type) {

    }

    @Override
    public void onZhuantTai(int type) {

    }

    @Override
    public void onQuestionFlowDTOList(boolean isQuestion, List<QuestionFlowDTOList> list) {

    }

    @Override
    public void onFail() {
        closeLoadingDialog();
    }

    //检查开始结束时间
    private int checkData() {
        // Returns 1 when the start date is after the end date, and 0 otherwise.
        boolean isIncreasing1 = DateUtil.checkDateIncreasing(hEndTimeTv.getText().toString(), hStartTimeTv.getText().toString(), "yyyy-MM-dd");

        // The end date is passed first and the start date second, so a true result from
        // checkDateIncreasing is what flags the start as later.
        if (isIncreasing1) {
            return 1;
        }
        return 0;
    }


    //条目点击监听
    private BaseRecycleViewAdapter.OnItemClickListener itemClickListener = new BaseRecycleViewAdapter.OnItemClickListener() {
        @Override
        public <T> void onItemClick(View view, T object) {
            // Only OnsitesBean2 items open details; anything else is ignored. The item is
            // converted back because QueryDetailsActivity.start takes an OnsitesBean.
            if (object instanceof OnsitesBean2) {
                OnsitesBean2 onsitesBean2 = (OnsitesBean2) object;
                OnsitesBean onsitesBean = queryPresenter.toOnsitesBean(onsitesBean2);
                QueryDetailsActivity.start(HeartQueryActivity.this, onsitesBean,3);
            }
        }
    };

    //被调研对象分类选择结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyObjectEvent event) {
        // The chosen category is kept whole; the query later reads only its surveyId.
        surveyObjectBean = event.surveyObjectBean;
        hObjectCategoryTv.setText(surveyObjectBean.surveyName);
    }

    //调研方式选择结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyTypeEvent event) {
        // An empty selection resets surveyType to null and the label to the placeholder, which the
        // query turns into an empty type string.
        if (event.surveyType.size() != 0) {
            if (surveyType == null) {
                surveyType = new ArrayList<>();
            }
            surveyType.clear();
            // The event's entries are copied into this screen's list, so a later change to the
            // event's list does not alter the selection.
            surveyType.addAll(event.surveyType);
            hModeTv.setText(event.showTypeName);
        } else {
            surveyType = null;
            hModeTv.setText("请选择");
        }
    }


    //查询部门的返回结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepartmentsEvent event) {
        departmentsId = event.departmentsBean.id;
        // The label shows the department code and name separated by two spaces; only the id is
        // used for the query.
        hDepartmentTv.setText(event.departmentsBean.deptCode + "  " + event.departmentsBean.deptName);
    }



}
