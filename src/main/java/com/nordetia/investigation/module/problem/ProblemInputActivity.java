/*
 * Records a survey-visit problem through one long form: it prefills today's date and the logged-in
 * user's department and contact data, then opens pickers or search screens when rows are tapped.
 * Picks from those screens return as EventBus events handled on the main thread, which set both
 * the visible labels and the ids kept in fields. Solve-path choices arrive through the ProblemView
 * callbacks, which also show or hide the matching sub-sections. On save, the chosen ids are joined
 * into comma lists and dates become timestamps, checkData gates the request, and the presenter
 * posts it while a loading dialog stays up until onProblemSuccess or onFail. The "请选择" placeholder
 * text marks a picker as not yet chosen for validation.
 */
package com.nordetia.investigation.module.problem;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.utils.DateUtil;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.normelor.frame.tool.utils.ToastUtils;
import com.normelor.frame.tool.widget.calendar.view.DatePickerDialog;
import com.nordetia.investigation.R;
import com.nordetia.investigation.dialog.MessageDialog;
import com.nordetia.investigation.event.DepartmentsEvent;
import com.nordetia.investigation.event.ProblemTypeEvent;
import com.nordetia.investigation.event.SurveyObjectEvent;
import com.nordetia.investigation.event.SurveyTypeEvent;
import com.nordetia.investigation.event.TargetsEvent;
import com.nordetia.investigation.module.MyBaseApplication;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.SurveyObjectBean;
import com.nordetia.investigation.module.jsonbean.SurveyTypeBean;
import com.nordetia.investigation.module.jsonbean.UserBean;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;
import com.nordetia.investigation.module.search.DepartmentsActivity;
import com.nordetia.investigation.module.search.ProblemTypeActivity;
import com.nordetia.investigation.module.search.SearchActivity;
import com.nordetia.investigation.module.search.SurveyObjectActivity;
import com.nordetia.investigation.module.search.SurveyTypeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProblemInputActivity extends BaseActivity implements View.OnClickListener, ProblemContract.ProblemView {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    //调研主体
    @BindView(R.id.investigation_subject_rl)
    RelativeLayout iSubjectRl;
    @BindView(R.id.investigation_subject_tv)
    TextView iSubjectTv;
    @BindView(R.id.investigation_subject_contacts_tv)
    EditText iSubjectContactsEtv;
    @BindView(R.id.investigation_subject_contacts_type_tv)
    EditText iSubjectContactsTypeEtv;

    //调研对象
    @BindView(R.id.investigation_object_rl)
    RelativeLayout iObjectRl;
    @BindView(R.id.investigation_object_tv)
    TextView iObjectTv;
    @BindView(R.id.investigation_object_contacts_tv)
    EditText iObjectContactsEtv;
    @BindView(R.id.investigation_object_contacts_type_tv)
    EditText iObjectContactsTypeEtv;
    @BindView(R.id.investigation_object_type_rl)
    RelativeLayout iObjectTypeRl;

    @BindView(R.id.investigation_object_type_tv)
    TextView iObjectTypeTv;

    //调研时间
    @BindView(R.id.investigation_time_rl)
    RelativeLayout iTimeRl;
    @BindView(R.id.investigation_time_tv)
    TextView iTimeTv;
    //调研方式
    @BindView(R.id.investigation_type_rl)
    RelativeLayout iTypeRl;
    @BindView(R.id.investigation_type_tv)
    TextView iTypeTv;

    //问题类别
    @BindView(R.id.problem_category_rl)
    RelativeLayout pCategoryRl;
    @BindView(R.id.problem_category_tv)
    TextView pCategoryTv;
    //问题概述
    @BindView(R.id.problem_summary_tv)
    EditText pSummaryEtv;
    //问题详述
    @BindView(R.id.problem_description_tv)
    EditText pDescriptionEtv;

    //解决情况
    //问题能否协调解决
    @BindView(R.id.solve_coordinate_rl)
    RelativeLayout sCoordinateRl;
    @BindView(R.id.solve_coordinate_tv)
    TextView sCoordinateTv;
    //自行解决
    @BindView(R.id.solve_self_rl)
    RelativeLayout sSelfRl;
    @BindView(R.id.solve_self_tv)
    TextView sSelfTv;
    //区内相关职能部门解决
    @BindView(R.id.solve_function_department_relevant_rl)
    RelativeLayout sFunctionDepartmentRelevantRl;
    @BindView(R.id.solve_function_department_relevant_tv)
    TextView sFunctionDepartmentRelevantTv;
    //功能部门
    @BindView(R.id.department_rl)
    RelativeLayout departmentRl;
    @BindView(R.id.solve_function_department_tv)
    TextView sFunctionDepartmentTv;

    @BindView(R.id.solve_measures_tv)
    EditText sMeasuresTv;
    @BindView(R.id.solve_result_tv)
    EditText sResultTv;
    //问题解决日期
    @BindView(R.id.solve_date_rl)
    RelativeLayout solveDateRl;
    /**
     * Starts as today's date and is changed only through the single-argument selectDate; it is
     * converted to the solveDate timestamp on save.
     */
    @BindView(R.id.solve_date_tv)
    TextView sDateTv;
    @BindView(R.id.solve_feedback_tv)
    EditText sFeedbackTv;


    /**
     * Row for the number of workdays, shown by onJieJue for any way other than 1; checkData
     * requires it only when jiejueIndex is 2.
     */
    @BindView(R.id.solve_day_rl)
    RelativeLayout solveDayRl;
    @BindView(R.id.solve_day_tv)
    EditText sDayTv;

    //填报单位
    @BindView(R.id.fill_company_rl)
    RelativeLayout fCompanyRl;
    @BindView(R.id.fill_company_tv)
    TextView fCompanyTv;
    @BindView(R.id.fill_people_tv)
    EditText fPeopleEtv;
    @BindView(R.id.fill_contact_telephone_tv)
    EditText fContactTelephoneEtv;
    @BindView(R.id.fill_date_rl)
    RelativeLayout fDateRl;
    @BindView(R.id.fill_date_tv)
    TextView fDateTv;

    /**
     * Self-solve section, shown by onSelect when index 1 is chosen and hidden otherwise;
     * coordinateLl is its opposite.
     */
    @BindView(R.id.self_ll)
    LinearLayout selfLl;
    @BindView(R.id.coordinate_ll)
    LinearLayout coordinateLl;
    /**
     * Block holding measures, result and feedback, visible only while onJieJue's index is 1, which
     * matches the fields checkData then requires.
     */
    @BindView(R.id.jiejuecuoshi_ll)
    LinearLayout jiejuecuoshiLl;

    @BindView(R.id.problem_save_tv)
    TextView problemSaveTv;

    /**
     * Id of the filling unit; it starts as the user's deptId and is replaced by whichever of
     * TargetsEvent index 1 or DepartmentsEvent subject 1 arrives last.
     */
    private long companyId;
    /**
     * xietiaoIndex is the coordinate choice from onSelect; jiejueIndex is shared by onJieJue and
     * onBuMen, so it holds whichever of the two was picked last; typeIndex comes from
     * ProblemTypeEvent.
     */
    private int targetsId, xietiaoIndex, jiejueIndex, typeIndex;
    /**
     * Set together with targetsId only by TargetsEvent when its index is not 1.
     */
    private String targetsName;
    private UserBean userInfo;
    /**
     * Id of the survey subject department, defaulted from the user and replaced by a
     * DepartmentsEvent with a subject other than 1 or 2.
     */
    private long departmentsId;
    /**
     * Computed once when the activity is created, so every default date field shows the same day
     * even if the screen stays open past midnight.
     */
    private String dayStr = DateUtil.getToday("yyyy-MM-dd");
    /**
     * The same list instance is kept for the activity's life and refilled by SurveyTypeEvent, so
     * onClick always reads the latest pick.
     */
    private List<SurveyTypeBean> surveyType;
    /**
     * Replaced by reference on DepartmentsEvent subject 2; until then it is empty and the joined
     * department ids on save are an empty string.
     */
    private List<DepartmentsBean> departmentList;
    private ProblemPresenter problemPresenter;
    private MessageDialog messageDialog;
    /**
     * Defaults to the first global survey object in setupData and is overwritten by
     * SurveyObjectEvent.
     */
    private SurveyObjectBean surveyObjectBean;
    private OnsitesBean onsitesBean;

    /**
     * Launches with no extras; every value the form needs comes from Global and from later events.
     */
    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,ProblemInputActivity.class));
    }


    /**
     * Every clickable row routes to the single onClick switch, so a new row must be both
     * registered here and given a case there.
     */
    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("问题录入");
        toolbarBack.setOnClickListener(this);
        iSubjectRl.setOnClickListener(this);
        iObjectRl.setOnClickListener(this);
        iObjectTypeRl.setOnClickListener(this);
        iTimeRl.setOnClickListener(this);
        iTypeRl.setOnClickListener(this);
        pCategoryRl.setOnClickListener(this);
        sCoordinateRl.setOnClickListener(this);
        sSelfRl.setOnClickListener(this);
        sFunctionDepartmentRelevantRl.setOnClickListener(this);
        fCompanyRl.setOnClickListener(this);
        problemSaveTv.setOnClickListener(this);
        fDateRl.setOnClickListener(this);
        solveDateRl.setOnClickListener(this);
        departmentRl.setOnClickListener(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_input;
    }

    /**
     * The global survey-object list must hold at least one entry at this point, because its first
     * element becomes the default object type sent on save.
     */
    @Override
    protected void setupData(Bundle savedInstanceState) {
        surveyType = new ArrayList<>();
        departmentList = new ArrayList<>();
        problemPresenter = new ProblemPresenter(this);
        surveyObjectBean = Global.getSurveyObject().get(0);
        // Reloads survey types only when the global list is missing or empty, so a list already
        // loaded is reused.
        if (Global.getSurveyType()==null || Global.getSurveyType().size()==0){
            MyBaseApplication.addSurveyType();
        }
        userInfo = Global.getUserInfo();
        // Registration must happen before any picker screen is opened, or its result event would
        // not reach the onEvent handlers.
        EventBus.getDefault().register(this);
        iTimeTv.setText(dayStr);
        fDateTv.setText(dayStr);
        sDateTv.setText(dayStr);
        // Without a user, the contact fields stay as the layout defines them and both ids stay 0.
        if(null!=userInfo){
            iSubjectContactsEtv.setText(userInfo.cnName);
            if (TextUtils.isEmpty(userInfo.deptName)){
                iSubjectTv.setText("请选择");
                fCompanyTv.setText("请选择");
            }else {
                iSubjectTv.setText(userInfo.deptName);
                fCompanyTv.setText(userInfo.deptName);
            }
            // Subject and filling unit both start as the user's department, which matches the
            // labels set just above.
            departmentsId = userInfo.deptId;
            companyId = userInfo.deptId;
            fPeopleEtv.setText(userInfo.cnName);
            iSubjectContactsTypeEtv.setText(userInfo.contactPhone);
            fContactTelephoneEtv.setText(userInfo.contactPhone);
        }

    }

    /**
     * Clears the shared survey-type list and reloads it so that selections made here do not carry
     * over; unregistering stops events reaching this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        surveyType = null;
        Global.setSurveyType(null);
        MyBaseApplication.addSurveyType();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rows that need a list open another screen whose result comes back as an event, date rows
     * open a dialog, and the three solve rows hand the choice to the presenter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            // Starts with no subject argument, so its DepartmentsEvent falls into the final else
            // branch and sets departmentsId.
            case R.id.investigation_subject_rl: //调研主体
                DepartmentsActivity.start(this);
                break;
            case R.id.investigation_object_rl: //调研对象
                SearchActivity.start(this, "调研对象", 0);
                break;
            case R.id.investigation_object_type_rl: //调研对象类型
                SurveyObjectActivity.start(this);
                break;
            case R.id.investigation_time_rl://调研时间
                selectDate(1,iTimeTv.getText().toString());
                break;
            case R.id.investigation_type_rl://调研方式
                SurveyTypeActivity.start(this);
                break;
            case R.id.problem_category_rl: //问题类别
                ProblemTypeActivity.start(this);
                break;
            case R.id.solve_coordinate_rl: //问题能否协调解决
                problemPresenter.setSelectSolve();
                break;
            case R.id.solve_self_rl: //自行解决
                problemPresenter.setJieJueType();
                break;
            case R.id.solve_date_rl: //解决问题日期
                selectDate(sDateTv.getText().toString());
                break;
            case R.id.solve_function_department_relevant_rl: //区内相关职能部门解决
                problemPresenter.setBuMenJieJue();
                break;
            case R.id.fill_company_rl: //填报单位
                // Subject 1 routes the returned DepartmentsEvent to the filling unit; subject 2
                // below routes it to the function department list.
                DepartmentsActivity.start(this,1);
                break;
            case R.id.fill_date_rl: //填报时间
                selectDate(2,fDateTv.getText().toString());
                break;
            case R.id.department_rl: //功能部门
                DepartmentsActivity.start(this,2);
                break;
            case R.id.problem_save_tv://提交问题
                List<String> departmentIdList = new ArrayList<>();
                List<String> surveyTypeIdList = new ArrayList<>();

                // Collects type ids as strings so the list's toString can be reshaped into a comma
                // list.
                for (int i = 0 ; i< surveyType.size(); i++){
                    String type = surveyType.get(i).typeId + "";
                    surveyTypeIdList.add(type);
                }
                // List.toString gives "[3, 7]"; substring drops the brackets to "3, 7" and replace
                // removes the spaces, giving "3,7"; an empty list yields "[]" and so an empty
                // string.
                String ids = surveyTypeIdList.toString().substring(1,surveyTypeIdList.toString().length()-1).replace(" ","");
                for (int i =0; i<departmentList.size();i++){
                    String surveyObjectId = departmentList.get(i).id +"";
                    departmentIdList.add(surveyObjectId);
                }
                String departmentIds = departmentIdList.toString().substring(1,departmentIdList.toString().length()-1).replace(" ","");
                // Both timestamps are computed before validation even if checkData then rejects
                // the form; the date texts are in the yyyy-MM-dd form written by the date dialogs.
                long fillDate = DateUtil.date2TimeStamp(fDateTv.getText().toString(),"yyyy-MM-dd");
                long solveDate = DateUtil.date2TimeStamp(sDateTv.getText().toString(),"yyyy-MM-dd");
                // The loading dialog is opened only after validation passes, so a failed check
                // leaves the form usable with just a toast.
                if (checkData()){
                    showLoadingDialog();
                    // Sends every section even when it is hidden, so values typed before switching
                    // the solve path are still posted.
                    problemPresenter.postProblem(userInfo.id,departmentsId,iTimeTv.getText().toString(),iSubjectContactsEtv.getText().toString(),
                            iSubjectContactsTypeEtv.getText().toString(), targetsId,targetsName,iObjectContactsEtv.getText().toString(),
                            iObjectContactsTypeEtv.getText().toString(), surveyObjectBean.surveyId,"0",ids,typeIndex,
                            pSummaryEtv.getText().toString(), pDescriptionEtv.getText().toString(),xietiaoIndex,
                            jiejueIndex,sMeasuresTv.getText().toString(), sResultTv.getText().toString(),solveDate,
                            sFeedbackTv.getText().toString(), sDayTv.getText().toString(),departmentIds,companyId,fPeopleEtv.getText().toString(),
                            fContactTelephoneEtv.getText().toString(),fillDate);
                }
                break;
        }
    }


    //数据校验
    private boolean checkData() {
        // Checks fields in on-screen order and stops at the first failure with one toast, so the
        // user sees one message at a time; the sections required depend on xietiaoIndex and
        // jiejueIndex, mirroring what the callbacks made visible.
        if(TextUtils.equals(iSubjectTv.getText().toString(),"请选择")){
            ToastUtils.showShortToastSafe("请选择调研主体");
            return false;
        }
        if(TextUtils.isEmpty(iSubjectContactsEtv.getText().toString())){
            ToastUtils.showShortToastSafe("请输入调研主体联系人");
            return false;
        }
        if(TextUtils.isEmpty(iSubjectContactsTypeEtv.getText().toString())){
            ToastUtils.showShortToastSafe("请输入调研主体联系方式");
            return false;
        }
        if(TextUtils.equals(iObjectTv.getText().toString(),"请选择")){
            ToastUtils.showShortToastSafe("请选择调研对象");
            return false;
        }
        if(TextUtils.isEmpty(iObjectContactsEtv.getText().toString())){
            ToastUtils.showShortToastSafe("请输入调研对象联系人");
            return false;
        }
        if(TextUtils.isEmpty(iObjectContactsTypeEtv.getText().toString())){
            ToastUtils.showShortToastSafe("请输入调研对象联系方式");
            return false;
        }
        if (TextUtils.equals(iObjectTypeTv.getText().toString(),"请选择")){
            ToastUtils.showShortToastSafe("请选择调研对象类别");
            return false;
        }
        if(TextUtils.equals(iTypeTv.getText().toString(),"请选择")){
            ToastUtils.showShortToastSafe("请选择调研方式");
            return false;
        }
        if(TextUtils.equals(pCategoryTv.getText().toString(),"请选择")){
            ToastUtils.showShortToastSafe("请选择问题类别");
            return false;
        }
        if(TextUtils.isEmpty(pSummaryEtv.getText().toString())){
            ToastUtils.showShortToastSafe("请输入问题概述");
            return false;
        }
        if(TextUtils.isEmpty(pDescriptionEtv.getText().toString())){
            ToastUtils.showShortToastSafe("请输入问题详述");
            return false;
        }
        if(TextUtils.equals(sCoordinateTv.getText().toString(),"请选择")){
            ToastUtils.showShortToastSafe("请选择协调解决");
            return false;
        }
        // Branch 1 is the self-solve path: measures, result and feedback are required for way 1,
        // and the workday count for way 2.
        if (xietiaoIndex ==1){
            if(TextUtils.equals(sSelfTv.getText().toString(),"请选择")){
                ToastUtils.showShortToastSafe("请选择自行解决方式");
                return false;
            }
            if (jiejueIndex==1){
                if(TextUtils.isEmpty(sMeasuresTv.getText().toString())){
                    ToastUtils.showShortToastSafe("请输入解决措施");
                    return false;
                }
                if(TextUtils.isEmpty(sResultTv.getText().toString())){
                    ToastUtils.showShortToastSafe("请输入解决结果");
                    return false;
                }
                if(TextUtils.isEmpty(sFeedbackTv.getText().toString())){
                    ToastUtils.showShortToastSafe("请输入调研对象反馈意见");
                    return false;
                }
            }else if (jiejueIndex ==2){
                if(TextUtils.isEmpty(sDayTv.getText().toString())){
                    ToastUtils.showShortToastSafe("请输入限时解决工作日");
                    return false;
                }
            }
        }else if (xietiaoIndex == 2){
            if(TextUtils.equals(sFunctionDepartmentRelevantTv.getText().toString(),"请选择")){
                ToastUtils.showShortToastSafe("请选择区内相关职能部门");
                return false;
            }
            if(jiejueIndex == 3 ){
                if (TextUtils.equals(sFunctionDepartmentTv.getText().toString(),"请选择")){
                    ToastUtils.showShortToastSafe("请选择相关职能部门");
                    return false;
                }
            }
        }
        if(TextUtils.equals(fCompanyTv.getText().toString(),"请选择")){
            ToastUtils.showShortToastSafe("请选择填报单位");
            return false;
        }
        if(TextUtils.isEmpty(fPeopleEtv.getText().toString())){
            ToastUtils.showShortToastSafe("请输入填报人");
            return false;
        }
        if(TextUtils.isEmpty(fContactTelephoneEtv.getText().toString())){
            ToastUtils.showShortToastSafe("请输入联系电话");
            return false;
        }
        return true;
    }

    /**
     * Target 1 writes the survey time and target 2 the filling date; any other target shows the
     * dialog but writes nothing.
     */
    private void selectDate(int target,String selectDate){
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setDialogMode(1);
        datePickerDialog.setDate(selectDate);
        datePickerDialog.show();
        datePickerDialog.setDatePickListener(new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onClick(String year, String month, String day) {
                String date = year +"-"+month+"-"+day;
                // When the comparison with today's date reports the pick as later, it is refused
                // with a toast and the field keeps its previous date.
                if (DateUtil.checkDateIncreasing(DateUtil.getNowDateLong("yyyy-MM-dd"),date,"yyyy-MM-dd")){
                    ToastUtils.showShortToastSafe("选择时间不能大于今天!");
                } else {
                    if (target==1){
                        iTimeTv.setText(date);
                    }else if (target ==2){
                        fDateTv.setText(date);
                    }
                }
            }
        });
    }

    /**
     * Same dialog and same future-date rule as the two-argument version, but it always writes the
     * solve date.
     */
    private void selectDate(String date){
        DatePickerDialog datePickerDialog = new DatePickerDialog(this);
        datePickerDialog.setDialogMode(1);
        datePickerDialog.setDate(date);
        datePickerDialog.show();
        datePickerDialog.setDatePickListener(new DatePickerDialog.OnDatePickListener() {
            @Override
            public void onClick(String year, String month, String day) {
                // The date is joined from the picker's strings as given, with no padding added
                // here.
                String date = year +"-"+month+"-"+day;
                if (DateUtil.checkDateIncreasing(DateUtil.getNowDateLong("yyyy-MM-dd"),date,"yyyy-MM-dd")){
                    ToastUtils.showShortToastSafe("选择时间不能大于今天!");
                }else {
                    sDateTv.setText(date);
                }
            }
        });
    }

    /**
     * Replaces the default object type taken from the global list in setupData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyObjectEvent event){
        surveyObjectBean = event.surveyObjectBean;
        iObjectTypeTv.setText(surveyObjectBean.surveyName);
    }

    /**
     * An empty pick resets the label to the placeholder so checkData reports the type as missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SurveyTypeEvent event){
        if (event.surveyType.size()==0){
            iTypeTv.setText("请选择");
            surveyType.clear();
        } else {
            // Cleared and refilled rather than reassigned, so the field keeps the instance created
            // in setupData.
            surveyType.clear();
            surveyType.addAll(event.surveyType);
            iTypeTv.setText(event.showTypeName);
        }
    }

    /**
     * Index 1 sets the filling unit from a target; any other index sets the survey object,
     * including the id and name sent on save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TargetsEvent event){
        if (event.index==1){
            companyId = event.targetsBean.id;
            fCompanyTv.setText(event.targetsBean.targetName);
        }else {
            targetsId = event.targetsBean.id;
            targetsName = event.targetsBean.targetName;
            iObjectTv.setText(event.targetsBean.targetName);
        }
    }

    /**
     * Subject 1 sets the filling unit, subject 2 stores the function departments joined on save,
     * and any other value sets the survey subject and shows its code and name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepartmentsEvent event){
        if (event.subject==1){
            companyId = event.departmentsBean.id;
            fCompanyTv.setText(event.departmentsBean.deptName);
        } else if (event.subject==2){
            departmentList = event.departmentsBeanList;
            sFunctionDepartmentTv.setText(event.depatName);
        }else {
            departmentsId = event.departmentsBean.id;
            iSubjectTv.setText(event.departmentsBean.deptCode + "  " +event.departmentsBean.deptName);
        }
    }

    /**
     * Only the index is kept; it is sent on save as the problem type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProblemTypeEvent event){
        typeIndex = event.problemTypeBean.typeIndex;
        pCategoryTv.setText(event.problemTypeBean.typeName);
    }

    /**
     * Finishing right after the toast returns to the previous screen, and onDestroy then resets
     * the global survey types.
     */
    @Override
    public void onProblemSuccess() {
        closeLoadingDialog();
        ToastUtils.showShortToastSafe("问题录入成功~");
        finish();
    }

    /**
     * Only the dialog is closed, so the filled form stays for another try.
     */
    @Override
    public void onFail() {
        closeLoadingDialog();
    }

    /**
     * Index 1 shows the self-solve section; any other index shows the coordinate section, the same
     * split checkData uses.
     */
    @Override
    public void onSelect(String title, int index) {
        sCoordinateTv.setText(title);
        // jiejueIndex belongs to the section picked before: a switch asks for the new section's way.
        if (xietiaoIndex != index) {
            jiejueIndex = 0;
            sSelfTv.setText("请选择");
            sFunctionDepartmentRelevantTv.setText("请选择");
        }
        xietiaoIndex = index;
        if (index==1){
            selfLl.setVisibility(View.VISIBLE);
            coordinateLl.setVisibility(View.GONE);
        }else {
            selfLl.setVisibility(View.GONE);
            coordinateLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Way 1 reveals the measures block; any other way reveals the workday row instead.
     */
    @Override
    public void onJieJue(String title, int index) {
        sSelfTv.setText(title);
        jiejueIndex =index;
        if (index==1){
            jiejuecuoshiLl.setVisibility(View.VISIBLE);
            solveDayRl.setVisibility(View.GONE);
        }else {
            jiejuecuoshiLl.setVisibility(View.GONE);
            solveDayRl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the same jiejueIndex as onJieJue; value 3 reveals the function department row, which
     * checkData then requires.
     */
    @Override
    public void onBuMen(String title, int index) {
        sFunctionDepartmentRelevantTv.setText(title);
        jiejueIndex =index;
        if (index ==3){
            departmentRl.setVisibility(View.VISIBLE);
        }else {
            departmentRl.setVisibility(View.GONE);
        }
    }

}
