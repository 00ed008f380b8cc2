/*
 * Shows one read-only detail screen for a survey record in one of four modes, chosen by an int
 * extra: account record (0 and any unknown value), problem (1), proposal (2) or experience note
 * (3). A caller launches it through one of the two start overloads, which put either an
 * OnsitesBean or a QuestionsBean into the intent. setupData reads both back, switches sections on
 * or off, and hands off to one init method that copies bean fields into the bound views. Code ids
 * in the beans become display names through the lists in Global and through local department
 * lookups in GreenDaoHelp. Problem and proposal modes also ask QueryPresenter for the flow
 * history, which arrives in onQuestionFlowDTOList and fills the single FlowDtoAdapter created for
 * that mode.
 */
package com.nordetia.investigation.module.query;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.normelor.frame.tool.utils.UiUtils;
import com.normelor.frame.tool.widget.recycleadpter.GridDivider;
import com.android.photocameralib.media.ImageGalleryActivity;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.db.GreenDaoHelp;
import com.nordetia.investigation.module.jsonbean.DeptPlanTypeBean;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.ProblemTypeBean;
import com.nordetia.investigation.module.jsonbean.QuestionFlowDTOList;
import com.nordetia.investigation.module.jsonbean.QuestionsBean;
import com.nordetia.investigation.module.jsonbean.SurveyObjectBean;
import com.nordetia.investigation.module.jsonbean.SurveyTypeBean;
import com.nordetia.investigation.module.jsonbean.greendao.DepartmentsBean;
import com.nordetia.investigation.module.query.adapter.CommentClickListener;
import com.nordetia.investigation.module.query.adapter.CommentImageAdapter;
import com.nordetia.investigation.module.query.adapter.FlowDtoAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//查询详情
public class QueryDetailsActivity extends BaseActivity implements View.OnClickListener, QueryContract.QueryView {

    /**
     * Bundle keys shared by the start methods and setupData; if the two sides stop matching,
     * getSerializableExtra returns null and the init method fails on the missing bean.
     */
    public static String ONSITES = "onsites";
    public static String QUESTIONS = "questions";
    public static String INTENTTYPE = "intentType";
    /**
     * Built in setupData with this activity as its view, so results come back through the
     * QueryView callbacks at the end of the class.
     */
    private QueryPresenter queryPresenter;
    /**
     * Filled from the ONSITES extra. Account, proposal and experience modes read it. It is null
     * when the screen was started with a QuestionsBean, so those modes need the OnsitesBean
     * overload of start.
     */
    private OnsitesBean onsites;
    /**
     * Filled from the QUESTIONS extra and read only in problem mode; initProblemView also writes a
     * cleaned leaderRemarks back into it.
     */
    private QuestionsBean questions;
    /**
     * Selects the branch in setupData; it is 0, the account mode, when the extra is absent.
     */
    private int intentType;
    /**
     * Created only in modes 1 and 2, each time attached to that mode's own RecyclerView, so
     * onQuestionFlowDTOList always fills the list that is on screen.
     */
    private FlowDtoAdapter dtoAdapter;

    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    //公共
    @BindView(R.id.layout_image_rv)
    RecyclerView layoutImageRv;          //图片

    //台账详情
    @BindView(R.id.investigation_people_tv)
    TextView iPeopleTv;             //笔录人
    @BindView(R.id.investigation_department_tv)
    TextView iDepartmentTv;
    @BindView(R.id.investigation_time_tv)
    TextView iTimeTv;
    @BindView(R.id.investigation_address_tv)
    TextView iAddressTv;
    @BindView(R.id.investigation_accompanying_tv)
    TextView iAccompanyingTv;
    @BindView(R.id.investigation_object_tv)
    TextView iObjectTv;
    @BindView(R.id.investigation_object_type_tv)
    TextView iObjectTypeTv;
    @BindView(R.id.investigation_type_tv)
    TextView iTypeTv;
    @BindView(R.id.investigation_content_tv)
    TextView iContentTv;
    @BindView(R.id.investigation_status_tv)
    TextView iStatusTv;
    /**
     * The address and accompanying rows, with their divider views, are hidden only in problem
     * mode; every other mode leaves them as the layout declares them.
     */
    @BindView(R.id.investigation_address_rl)
    RelativeLayout iAddressRl;
    @BindView(R.id.investigation_address_view)
    View iAddressView;
    @BindView(R.id.investigation_accompanying_rl)
    RelativeLayout iAccompanyingRl;
    @BindView(R.id.investigation_accompanying_view)
    View iAccompanyingView;
    /**
     * The status row and its divider are hidden in problem and proposal modes.
     */
    @BindView(R.id.investigation_status_view)
    View iStatusView;             //状态View

    @BindView(R.id.investigation_status_rl)
    RelativeLayout iStatusRl;
    @BindView(R.id.investigation_content_rl)
    RelativeLayout iContentRl;  //调研内容

    //问题详情
    @BindView(R.id.bianhao_tv)
    TextView bianhaoTv;
    /**
     * Header for the problem flow list. setupData makes it INVISIBLE, which keeps its space, and
     * onQuestionFlowDTOList shows it only for a non-empty list.
     */
    @BindView(R.id.dto_tv)
    TextView dtoTv;         //流转Tv
    @BindView(R.id.list_dto_rv)
    RecyclerView listDtoRv; //流转RecyclerView
    @BindView(R.id.investigation_subject_tv)
    TextView iSubjectTv; //调研主体
    @BindView(R.id.investigation_subject_contacts_tv)
    TextView iSubjectContactsTv;//调研主体联系人
    @BindView(R.id.investigation_subject_contacts_type_tv)
    TextView iSubjectContactsTypeTv; //调研主体联系方式
    @BindView(R.id.investigation_object_contacts_tv)
    TextView iObjectContactsTv;//被调研单位联系人
    @BindView(R.id.investigation_object_contacts_type_tv)
    TextView iObjectContactsTypeTv; //被调研单位联系方式
    @BindView(R.id.problem_summary_tv)
    TextView pSummaryTv;        //摘要
    @BindView(R.id.problem_description_tv)
    TextView pDescriptionEtv;  //问题描述
    @BindView(R.id.problem_category_tv)
    TextView pCategoryTv;           //问题类别
    @BindView(R.id.solve_measures_tv)
    TextView sMeasuresTv;       //解决措施
    @BindView(R.id.solve_date_tv)
    TextView sDateTv;           //完成时间
    @BindView(R.id.solve_result_tv)
    TextView sResultTv;         //解决结果
    @BindView(R.id.solve_feedback_tv)
    TextView sFeedbackTv;       //反馈对象
    @BindView(R.id.solve_preliminary_tv)
    TextView sPreliminaryTv;       //初步解决方案
    @BindView(R.id.solve_set_up_tv)
    TextView sSetUpTv;          //设立解决方案
    @BindView(R.id.solve_delivery_tv)
    TextView sDeliveryTv;       //交办部门
    @BindView(R.id.solve_copy_tv)
    TextView sCopyTv;         //抄送部门
    @BindView(R.id.solve_group_tv)
    TextView sGroupTv;        //领导小组办公室
    @BindView(R.id.solve_remarks_tv)
    TextView sRemarksTv;      //备注
    @BindView(R.id.fill_company_tv)
    TextView fCompanyTv;        //填报单位
    @BindView(R.id.fill_people_tv)
    TextView fPeopleTv;         //填报人
    @BindView(R.id.fill_contact_telephone_tv)
    TextView fContactTelephoneTv;//填报人联系方式
    @BindView(R.id.fill_date_tv)
    TextView fDateTv;          //填报日期


    /**
     * The four solution panels are switched in initProblemView according to deptPlanType and, for
     * types 3 to 5, flowStatus. They sit in the problem section, so only mode 1 shows them.
     */
    @BindView(R.id.quyu_one_ll)
    RelativeLayout quyuOneLl;
    @BindView(R.id.quyu_two_ll)
    LinearLayout quyuTwoLl;  //解决措施
    @BindView(R.id.quyu_three_ll)
    LinearLayout quyuThreeLl; //完成时间
    @BindView(R.id.quyu_four_ll)
    LinearLayout quyuFourLl; //解决结果

    //建议
    @BindView(R.id.proposal_adopt_tv)
    TextView pAdoptTv;  //采纳部门
    @BindView(R.id.list_dto_proposal_rv)
    RecyclerView list_dto_proposal_rv; //流转RecyclerView
    @BindView(R.id.iproposal_content_tv)
    TextView iproposalContentTv; //内容
    /**
     * Header for the proposal flow list, hidden and shown under the same rule as dtoTv.
     */
    @BindView(R.id.dto_proposal_tv)
    TextView dtoProposalTv;

    //控制列表
    @BindView(R.id.problem_ll)
    LinearLayout problemLl;
    @BindView(R.id.proposal_ll)
    LinearLayout proposalLl;
    @BindView(R.id.experience_ll)
    LinearLayout experienceLl;
    @BindView(R.id.experience_content_tv)
    TextView eContentTv;
    /**
     * Only problem mode sets these rows: subject and object-contact rows visible, people and
     * address rows hidden. Other modes keep the layout's defaults.
     */
    @BindView(R.id.object_contacts_ll)
    LinearLayout object_contacts_ll;
    @BindView(R.id.subject_ll)
    LinearLayout subject_ll;
    @BindView(R.id.people_ll)
    LinearLayout people_ll;
    @BindView(R.id.address_ll)
    LinearLayout address_ll;

    /**
     * The first alternative, \s*, already matches tabs, carriage returns and newlines, and it also
     * matches empty runs, so replaceAll("") removes every whitespace character. For example, "同
     * 意\n" becomes "同意".
     */
    private static final String REGEX_SPACE = "\\s*|\t|\r|\n";

    /**
     * Puts only the ONSITES bean into the bundle, so QUESTIONS reads back as null. intentType
     * should therefore be 0, 2 or 3, the modes that read onsites.
     */
    public static void start(Activity activity, OnsitesBean recordsBean, int intentType) {
        Intent intent = new Intent(activity, QueryDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ONSITES, recordsBean);
        bundle.putInt(INTENTTYPE, intentType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Puts only the QUESTIONS bean into the bundle, so ONSITES reads back as null. intentType
     * should therefore be 1, the only mode that reads questions.
     */
    public static void start(Activity activity, QuestionsBean questionsBean, int intentType) {
        Intent intent = new Intent(activity, QueryDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTIONS, questionsBean);
        bundle.putInt(INTENTTYPE, intentType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_details;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarBack.setOnClickListener(this);

        // The init methods only attach an adapter, so this three-column grid layout manager is
        // what arranges the images. The divider adds 10dp white gaps converted to pixels for the
        // device density.
        layoutImageRv.setLayoutManager(new GridLayoutManager(this, 3));
        layoutImageRv.addItemDecoration(new GridDivider(this, UiUtils.dp2px(this, 10),
                ContextCompat.getColor(this, R.color.white)));
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Both extras are read without checks. Whichever one the chosen start overload did not set
        // comes back null, and the switch below must pick a mode that reads the bean that is
        // present.
        onsites = (OnsitesBean) intent.getSerializableExtra(ONSITES);
        questions = (QuestionsBean) intent.getSerializableExtra(QUESTIONS);
        intentType=intent.getIntExtra(INTENTTYPE,0);
        queryPresenter = new QueryPresenter(this);

        // Each branch first sets which of the problem, proposal and experience sections and the
        // content row are visible, then fills them.
        switch (intentType) {
            case 0:     //台账详情
                toolbarTitle.setText("台账详情");
                //控制列表显示和隐藏
                proposalLl.setVisibility(View.GONE);
                experienceLl.setVisibility(View.GONE);
                problemLl.setVisibility(View.GONE);
                iContentRl.setVisibility(View.VISIBLE);//调研内容

                initAccountView();
                break;
            case 1:    //问题详情
                toolbarTitle.setText("问题详情");
                //控制列表显示和隐藏
                proposalLl.setVisibility(View.GONE);
                experienceLl.setVisibility(View.GONE);
                problemLl.setVisibility(View.VISIBLE);
                iContentRl.setVisibility(View.GONE);//调研内容

                // Problem mode never fills address, accompanying person or status, so their rows
                // and dividers are removed from the layout.
                iAddressRl.setVisibility(View.GONE);
                iAddressView.setVisibility(View.GONE);

                iAccompanyingRl.setVisibility(View.GONE);
                iAccompanyingView.setVisibility(View.GONE);

                iStatusView.setVisibility(View.GONE);
                iStatusRl.setVisibility(View.GONE);
                //处室的可见  人员  地址等隐藏
                subject_ll.setVisibility(View.VISIBLE);
                people_ll.setVisibility(View.GONE);
                address_ll.setVisibility(View.GONE);

                object_contacts_ll.setVisibility(View.VISIBLE);
                //流转明细
                listDtoRv.setLayoutManager(new LinearLayoutManager(this));
                dtoAdapter = new FlowDtoAdapter(this);
                listDtoRv.setAdapter(dtoAdapter);
                // Only problem mode shows the loading dialog. onQuestionFlowDTOList and onFail
                // close it.
                showLoadingDialog();
                dtoTv.setVisibility(View.INVISIBLE);
                // Passes true so the callback knows to reveal dtoTv. The flow is looked up by the
                // question's id, which makes a non-null questions bean a precondition here.
                queryPresenter.getSurveyQuestionsId(true, questions.id);

                // Fills the problem fields right away. The flow list is filled separately whenever
                // the presenter calls back.
                initProblemView();
                break;
            case 2:     //建议详情
                toolbarTitle.setText("建议详情");
                //控制列表显示和隐藏
                proposalLl.setVisibility(View.VISIBLE);
                experienceLl.setVisibility(View.GONE);
                problemLl.setVisibility(View.GONE);
                iContentRl.setVisibility(View.GONE);//调研内容

                list_dto_proposal_rv.setLayoutManager(new LinearLayoutManager(this));
                dtoAdapter = new FlowDtoAdapter(this);
                list_dto_proposal_rv.setAdapter(dtoAdapter);
                dtoProposalTv.setVisibility(View.INVISIBLE);
                // Passes false so the callback reveals dtoProposalTv instead. The flow is keyed by
                // the onsite record's id, and no loading dialog is shown in this mode.
                queryPresenter.getSurveyQuestionsId(false, onsites.id);

                iStatusView.setVisibility(View.GONE);
                iStatusRl.setVisibility(View.GONE);

                initProposalView();
                break;
            case 3:    //心得详情
                toolbarTitle.setText("心得详情");
                //控制列表显示和隐藏
                proposalLl.setVisibility(View.GONE);
                experienceLl.setVisibility(View.VISIBLE);
                problemLl.setVisibility(View.GONE);
                iContentRl.setVisibility(View.GONE);//调研内容

                initExperienceView();
                break;
            // Any unexpected mode value falls back to the same account layout as mode 0.
            default:     //台账详情
                toolbarTitle.setText("台账详情");
                proposalLl.setVisibility(View.GONE);
                experienceLl.setVisibility(View.GONE);
                problemLl.setVisibility(View.GONE);
                iContentRl.setVisibility(View.VISIBLE);//调研内容

                initAccountView();
                break;
        }
    }

    /**
     * Copies the onsite record into the shared header rows and resolves its coded fields to names.
     * The target type and survey types are matched against the Global lists, and adviceStatus is
     * mapped to a status label.
     */
    private void initAccountView(){
        iPeopleTv.setText(onsites.userName);        //笔录人
        iDepartmentTv.setText(onsites.deptName);    //所属部门
        iTimeTv.setText(onsites.onsiteDate);        //时间
        iAddressTv.setText(onsites.onsiteAddr);     //地址
        iAccompanyingTv.setText(onsites.accompany); //陪同人
        iObjectTv.setText(onsites.targetName);      //调研单位
        // Compares the string targetType with each surveyId turned into text. When several entries
        // match, the last one wins; with no match, the view keeps its previous text.
        for (SurveyObjectBean surveyObjectBean : Global.getSurveyObject()) {    //调研类型
            if (TextUtils.equals(onsites.targetType, "" + surveyObjectBean.surveyId)) {
                iObjectTypeTv.setText(surveyObjectBean.surveyName);
            }
        }
        //调研形式
        if (!TextUtils.isEmpty(onsites.surveyType)) {
            // surveyType is a comma list of integer ids, for example "1, 3". Each piece is trimmed
            // before Integer.parseInt, so a non-numeric piece throws NumberFormatException.
            String surveyTypeStr = "";
            List<Integer> integerList = new ArrayList<>();
            String[] typeStr = onsites.surveyType.split(",");
            for (int i = 0; i < typeStr.length; i++) {
                integerList.add(Integer.parseInt(typeStr[i].trim()));
            }
            // The outer loop runs over Global's list, so names come out in that list's order
            // rather than the input's. A repeated id adds its name twice.
            for (SurveyTypeBean surveyTypeBean : Global.getSurveyType()) {
                for (Integer i : integerList) {
                    if (surveyTypeBean.typeId == i) {
                        surveyTypeStr = surveyTypeStr + surveyTypeBean.typeName + ",";
                    }
                }
            }
            // Each matched name is followed by a comma, and substring drops the last one: "A,B,"
            // becomes "A,B". With no match the string stays empty and the view is left as it was.
            if (!TextUtils.isEmpty(surveyTypeStr)) {
                iTypeTv.setText(surveyTypeStr.substring(0, surveyTypeStr.toString().length() - 1));
            }
        }
        iContentTv.setText(onsites.onsiteInfo);    //调研内容

        // The grid stays without an adapter when there are no image URLs, so nothing is drawn.
        if (onsites.linkURLList != null && onsites.linkURLList.size() != 0) {//调研图片
            CommentImageAdapter adapter = new CommentImageAdapter(onsites.linkURLList, this, commentClickListener);
            layoutImageRv.setAdapter(adapter);
        }
        //流转状态
        if (TextUtils.isEmpty(onsites.adviceStatus)) {
            iStatusTv.setText("");
        } else {
            // Only "0" and "1" produce a label; "2", "9", any other code and an empty value all
            // clear the text.
            switch (onsites.adviceStatus) {
                case "0":
                    iStatusTv.setText("未提交");
                    break;
                case "1":
                    iStatusTv.setText("已提交");
                    break;
                case "2":
                    iStatusTv.setText("");
                    break;
                case "9":
                    iStatusTv.setText("");
                    break;
                default:
                    iStatusTv.setText("");
                    break;
            }
        }
    }

    /**
     * Same header and status logic as initAccountView. The only difference is that onsiteInfo goes
     * to the experience section's eContentTv, because the content row is hidden in this mode.
     */
    private void initExperienceView(){
        iPeopleTv.setText(onsites.userName);        //笔录人
        iDepartmentTv.setText(onsites.deptName);    //所属部门
        iTimeTv.setText(onsites.onsiteDate);        //时间
        iAddressTv.setText(onsites.onsiteAddr);     //地址
        iAccompanyingTv.setText(onsites.accompany); //陪同人
        iObjectTv.setText(onsites.targetName);      //调研单位
        for (SurveyObjectBean surveyObjectBean : Global.getSurveyObject()) {    //调研类型
            if (TextUtils.equals(onsites.targetType, "" + surveyObjectBean.surveyId)) {
                iObjectTypeTv.setText(surveyObjectBean.surveyName);
            }
        }
        //调研形式
        if (!TextUtils.isEmpty(onsites.surveyType)) {
            String surveyTypeStr = "";
            List<Integer> integerList = new ArrayList<>();
            String[] typeStr = onsites.surveyType.split(",");
            for (int i = 0; i < typeStr.length; i++) {
                integerList.add(Integer.parseInt(typeStr[i].trim()));
            }
            for (SurveyTypeBean surveyTypeBean : Global.getSurveyType()) {
                for (Integer i : integerList) {
                    if (surveyTypeBean.typeId == i) {
                        surveyTypeStr = surveyTypeStr + surveyTypeBean.typeName + ",";
                    }
                }
            }
            if (!TextUtils.isEmpty(surveyTypeStr)) {
                iTypeTv.setText(surveyTypeStr.substring(0, surveyTypeStr.toString().length() - 1));
            }
        }
        eContentTv.setText(onsites.onsiteInfo);    //调研内容

        if (onsites.linkURLList != null && onsites.linkURLList.size() != 0) {//调研图片
            CommentImageAdapter adapter = new CommentImageAdapter(onsites.linkURLList, this, commentClickListener);
            layoutImageRv.setAdapter(adapter);
        }
        //流转状态
        if (TextUtils.isEmpty(onsites.adviceStatus)) {
            iStatusTv.setText("");
        } else {
            switch (onsites.adviceStatus) {
                case "0":
                    iStatusTv.setText("未提交");
                    break;
                case "1":
                    iStatusTv.setText("已提交");
                    break;
                case "2":
                    iStatusTv.setText("");
                    break;
                case "9":
                    iStatusTv.setText("");
                    break;
                default:
                    iStatusTv.setText("");
                    break;
            }
        }
    }

    /**
     * Fills the shared header like the account view, plus the adopting department and content of
     * the proposal section. It hides only the status text view, while setupData has already
     * removed its row.
     */
    private void initProposalView() {
        iPeopleTv.setText(onsites.userName);        //笔录人
        iDepartmentTv.setText(onsites.deptName);    //所属部门
        iTimeTv.setText(onsites.onsiteDate);        //时间
        iAddressTv.setText(onsites.onsiteAddr);     //地址
        iAccompanyingTv.setText(onsites.accompany); //陪同人
        iObjectTv.setText(onsites.targetName);      //调研单位
        //调研类型
        for (SurveyObjectBean surveyObjectBean : Global.getSurveyObject()) {
            if (TextUtils.equals(onsites.targetType, "" + surveyObjectBean.surveyId)) {
                iObjectTypeTv.setText(surveyObjectBean.surveyName);
            }
        }
        //调研形式
        if (!TextUtils.isEmpty(onsites.surveyType)) {
            String surveyTypeStr = "";
            List<Integer> integerList = new ArrayList<>();
            String[] typeStr = onsites.surveyType.split(",");
            for (int i = 0; i < typeStr.length; i++) {
                integerList.add(Integer.parseInt(typeStr[i].trim()));
            }
            for (SurveyTypeBean surveyTypeBean : Global.getSurveyType()) {
                for (Integer i : integerList) {
                    if (surveyTypeBean.typeId == i) {
                        surveyTypeStr = surveyTypeStr + surveyTypeBean.typeName + ",";
                    }
                }
            }
            if (!TextUtils.isEmpty(surveyTypeStr)) {
                iTypeTv.setText(surveyTypeStr.substring(0, surveyTypeStr.toString().length() - 1));
            }
        }
        pAdoptTv.setText(onsites.adviceDeptName);           //采纳部门
        iproposalContentTv.setText(onsites.onsiteInfo);     //内容

        if (onsites.linkURLList != null && onsites.linkURLList.size() != 0) {//调研图片
            CommentImageAdapter adapter = new CommentImageAdapter(onsites.linkURLList, this, commentClickListener);
            layoutImageRv.setAdapter(adapter);
        }
        iStatusTv.setVisibility(View.GONE);
    }

    /**
     * Fills every problem field from questions. Department ids are resolved to names through
     * GreenDaoHelp, falling back to the raw id. The solution area and remarks are built only when
     * deptPlanType is set.
     */
    private void initProblemView() {
        bianhaoTv.setText(questions.surveyCode); //编号

        //调研主体  通过部门Id查出部门名称
        if (!TextUtils.isEmpty(questions.deptId)) {
            // deptId must parse as a long. A department that is not stored locally, or has a blank
            // name, shows as its raw id.
            DepartmentsBean departmentsBean = GreenDaoHelp.queryDepartment(Long.parseLong(questions.deptId));
            if (departmentsBean != null && !TextUtils.isEmpty(departmentsBean.deptName)) {
                iSubjectTv.setText(departmentsBean.deptName);
            } else {
                iSubjectTv.setText(questions.deptId);    //调研主体
            }
        }
        iSubjectContactsTv.setText(questions.deptContactPerson);//调研主体联系人
        iSubjectContactsTypeTv.setText(questions.deptContactInfo);//调研主体联系人方式
        iObjectTv.setText(questions.targetName);//调研单位
        iObjectContactsTv.setText(questions.targetContactPerson);//调研单位联系人
        iObjectContactsTypeTv.setText(questions.targetContactInfo);//调研单位联系人方式
        //笔录人
        iPeopleTv.setText(questions.userName);
        iDepartmentTv.setText(questions.deptName);    //所属部门
        // An empty or null date clears the view, so no stale text stays in it.
        if (!TextUtils.isEmpty(questions.surveyDate)) {
            iTimeTv.setText(questions.surveyDate);        //时间
        } else {
            iTimeTv.setText("");        //时间
        }
        //不展示地址与陪同人

        //调研类型
        for (SurveyObjectBean surveyObjectBean : Global.getSurveyObject()) {
            if (TextUtils.equals(questions.targetType, "" + surveyObjectBean.surveyId)) {
                iObjectTypeTv.setText(surveyObjectBean.surveyName);
            }
        }
        //调研形式
        if (!TextUtils.isEmpty(questions.surveyType)) {
            String surveyTypeStr = "";
            List<Integer> integerList = new ArrayList<>();
            String[] typeStr = questions.surveyType.split(",");
            for (int i = 0; i < typeStr.length; i++) {
                integerList.add(Integer.parseInt(typeStr[i].trim()));
            }
            for (SurveyTypeBean surveyTypeBean : Global.getSurveyType()) {
                for (Integer i : integerList) {
                    if (surveyTypeBean.typeId == i) {
                        surveyTypeStr = surveyTypeStr + surveyTypeBean.typeName + ",";
                    }
                }
            }
            if (!TextUtils.isEmpty(surveyTypeStr)) {
                iTypeTv.setText(surveyTypeStr.substring(0, surveyTypeStr.toString().length() - 1));
            }
        }
        //问题类型
        for (ProblemTypeBean problemTypeBean : Global.getProblemType()) {
            // Here the type index is turned into text and compared with the string questionType;
            // as with the other lookups, the last match wins and no match leaves the view
            // unchanged.
            if (TextUtils.equals("" + problemTypeBean.typeIndex, questions.questionType)) {
                pCategoryTv.setText(problemTypeBean.typeName);
            }
        }
        pSummaryTv.setText(questions.questionSummary);              //摘要
        pDescriptionEtv.setText(questions.questionInfo);           //描述

        //解决方案
        sMeasuresTv.setText(questions.rstProcedure);    //解决措施
        sResultTv.setText(questions.rstOutcome);        //解决结果
        //完成时间
        if (!TextUtils.isEmpty(questions.rstDate)) {
            sDateTv.setText(questions.rstDate);        //完成时间
        } else {
            sDateTv.setText("");
        }
        //反馈对象 采纳人员
        sFeedbackTv.setText(questions.rstTarget); //反馈对象
        //划区域 显示控制
        if (!TextUtils.isEmpty(questions.deptPlanType)) {
            // Plan type 1 shows panels one and two and hides panels three and four.
            if (TextUtils.equals(questions.deptPlanType, "1")) {
                quyuOneLl.setVisibility(View.VISIBLE);
                quyuTwoLl.setVisibility(View.VISIBLE);
                quyuThreeLl.setVisibility(View.GONE);
                quyuFourLl.setVisibility(View.GONE);
            } else if (TextUtils.equals(questions.deptPlanType, "2")) {
                quyuOneLl.setVisibility(View.VISIBLE);
                // Plan type 2 hides panel two only when questionStatus parses to 1; an empty
                // status keeps it visible. A non-numeric status throws.
                if (!TextUtils.isEmpty(questions.questionStatus) && Integer.parseInt(questions.questionStatus) == 1) {
                    quyuTwoLl.setVisibility(View.GONE);
                } else {
                    quyuTwoLl.setVisibility(View.VISIBLE);
                }
                quyuThreeLl.setVisibility(View.GONE);
                quyuFourLl.setVisibility(View.GONE);
            } else if (TextUtils.equals(questions.deptPlanType, "3")
                    || TextUtils.equals(questions.deptPlanType, "4")
                    || TextUtils.equals(questions.deptPlanType, "5")) {   //3,4,5
                // For plan types 3 to 5 the branches only ever set panels VISIBLE. Panels not
                // named for a given flowStatus keep the layout's visibility, and statuses 8 and 9
                // change nothing.
                if (TextUtils.equals(questions.flowStatus, "1")
                        || TextUtils.equals(questions.flowStatus, "2")
                        || TextUtils.equals(questions.flowStatus, "3")
                        || TextUtils.equals(questions.flowStatus, "4")) {
                    quyuOneLl.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(questions.flowStatus, "5")) {
                    quyuOneLl.setVisibility(View.VISIBLE);
                    quyuThreeLl.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(questions.flowStatus, "6")
                        || TextUtils.equals(questions.flowStatus, "7")) {
                    quyuOneLl.setVisibility(View.VISIBLE);
                    quyuThreeLl.setVisibility(View.VISIBLE);
                    quyuFourLl.setVisibility(View.VISIBLE);
                } else if (TextUtils.equals(questions.flowStatus, "8")
                        || TextUtils.equals(questions.flowStatus, "9")) {
                } else if (TextUtils.equals(questions.flowStatus, "99")) {
                    if (!TextUtils.isEmpty(questions.deptPlan) && Long.parseLong(questions.deptPlan) == 1 && !TextUtils.isEmpty(questions.deptPlanType) && Long.parseLong(questions.deptPlanType) == 1) {
                        //调研主体
                        quyuOneLl.setVisibility(View.VISIBLE);
                        quyuTwoLl.setVisibility(View.VISIBLE);
                    } else {
                        quyuOneLl.setVisibility(View.VISIBLE);
                        quyuTwoLl.setVisibility(View.VISIBLE);
                        quyuThreeLl.setVisibility(View.VISIBLE);
                        quyuFourLl.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Called only inside this non-empty deptPlanType branch, which getPreliminary relies
            // on because its switch on deptPlanType would throw on null.
            WenTiBean preliminary = getPreliminary();
            sPreliminaryTv.setText(preliminary.preliminaryStr);        //初步解决方案
            sSetUpTv.setText(preliminary.setUpStr);                    //设立解决方案

            //交办部门
            if (!TextUtils.isEmpty(questions.masterDeptId)) {
                // Same lookup and raw-id fallback as the subject department; masterDeptId and
                // auxDeptId must each parse as a long when present.
                DepartmentsBean departmentsBean = GreenDaoHelp.queryDepartment(Long.parseLong(questions.masterDeptId));
                if (departmentsBean != null && !TextUtils.isEmpty(departmentsBean.deptName)) {
                    sDeliveryTv.setText(departmentsBean.deptName);
                } else {
                    sDeliveryTv.setText(questions.masterDeptId);        //交办部门
                }
            }
            //抄送部门
            if (!TextUtils.isEmpty(questions.auxDeptId)) {
                DepartmentsBean departmentsBean = GreenDaoHelp.queryDepartment(Long.parseLong(questions.auxDeptId));
                if (departmentsBean != null && !TextUtils.isEmpty(departmentsBean.deptName)) {
                    sCopyTv.setText(departmentsBean.deptName);
                } else {
                    sCopyTv.setText(questions.auxDeptId);        //抄送部门
                }
            }
            // Shows "同意" only for leaderConfirm "1"; null, empty and every other value show "退回".
            sGroupTv.setText(!TextUtils.isEmpty(questions.leaderConfirm) && TextUtils.equals(questions.leaderConfirm, "1") ? "同意" : "退回"); //领导小组办公室
            // The stripped text is written back into questions.leaderRemarks, so the bean itself
            // is changed, not just the view. A problem the office has not reviewed has no remarks.
            Pattern p = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(questions.leaderRemarks == null ? "" : questions.leaderRemarks);
            questions.leaderRemarks = m.replaceAll("");     //备注
            sRemarksTv.setText(questions.leaderRemarks);
        }

        //填报单位
        fCompanyTv.setText(questions.deptName);
        fPeopleTv.setText(questions.inputUser); //填报人
        fContactTelephoneTv.setText(questions.inputPhone);  //填报人联系方式
        // A missing input time clears the view rather than leaving it unchanged.
        if (!TextUtils.isEmpty(questions.inputTime)) {
            fDateTv.setText(questions.inputTime);  //填报人日期
        } else {
            fDateTv.setText("");
        }
    }

    /**
     * 划区域中：初步解决方案（1-调研主体自行解决 2-需协调解决）,设立的解决方案文字
     *
     * @return WenTiBean
     */
    private WenTiBean getPreliminary() {
        // Builds two texts. preliminaryStr starts from deptPlan, which gives the self-solve or
        // coordinate label, adds the plan type's name from Global in brackets, then may add
        // details by type. setUpStr is chosen by type. For example, deptPlan "2", deptPlanType
        // "2", deptPlanExtra "5" and a plan type 2 named X give "需协调解决(X)(拟于5个工作日内办结)".
        String preliminaryStr = "";
        String setUpStr = "";
        if (!TextUtils.isEmpty(questions.deptPlan)) {
            if (TextUtils.equals(questions.deptPlan, "1")) {
                preliminaryStr = "调研主体自行解决";
            } else if (TextUtils.equals(questions.deptPlan, "2")) {
                preliminaryStr = "需协调解决";
            }
        }
        if (!TextUtils.isEmpty(questions.deptPlanType)) {
            for (DeptPlanTypeBean deptPlanTypeBean : Global.getDeptPlanType()) {
                // deptPlanType must parse as an int. Every entry with a matching planTyp appends
                // its name, so duplicates in Global would repeat it.
                if (Integer.parseInt(questions.deptPlanType) == deptPlanTypeBean.planTyp) {
                    preliminaryStr = preliminaryStr + "(" + deptPlanTypeBean.planTypName + ")";
                }
            }
        }
        // Switching on a String needs it non-null; the caller only gets here with a non-empty
        // deptPlanType.
        switch (questions.deptPlanType) {
            case "1":
                if (!TextUtils.isEmpty(questions.officePlan)) {
                    DepartmentsBean departmentsBean = GreenDaoHelp.queryDepartment(Long.parseLong(questions.officePlan));
                    if (departmentsBean != null && !TextUtils.isEmpty(departmentsBean.deptName)) {
                        setUpStr = "由" + departmentsBean.deptName + "制定解决措施，报区委大调研领导小组办公室";
                    } else {
                        setUpStr = "由" + questions.officePlanJson + "制定解决措施，报区委大调研领导小组办公室";
                    }
                }
                break;
            case "2":
                if (!TextUtils.isEmpty(questions.deptPlanExtra)) {
                    // In type 2, deptPlanExtra is a count of working days; in type 3 it is read as
                    // a department id that must parse as a long.
                    preliminaryStr = preliminaryStr + "(拟于" + questions.deptPlanExtra + "个工作日内办结)";
                }
                // Type 2 uses a fixed text that does not depend on any field.
                setUpStr = "由调研主体在2个工作日内解决，于办结之日起2个工作日内，报区委大调研领导小组办公室";
                break;
            case "3":
                if (!TextUtils.isEmpty(questions.deptPlanExtra)) {
                    DepartmentsBean departmentsBean = GreenDaoHelp.queryDepartment(Long.parseLong(questions.deptPlanExtra));
                    if (departmentsBean != null && !TextUtils.isEmpty(departmentsBean.deptName)) {
                        preliminaryStr = preliminaryStr + "(建议由" + departmentsBean.deptName + "协调解决)";
                    } else {
                        preliminaryStr = preliminaryStr + "(建议由" + questions.deptPlanExtra + "协调解决)";
                    }
                }
                // Entries are read as department ids once their quotes are stripped. The size
                // checks keep get(0) and get(1) in range, and only the second entry reaches
                // setUpStr. A department missing locally shows as its raw id.
                List<String> strings = getOfficePlanJson(questions.officePlanJson);
                String deptNameOne = "";
                String deptNameTwo = "";
                if (strings.size() >= 2) {
                    DepartmentsBean departmentOne = GreenDaoHelp.queryDepartment(Long.parseLong(strings.get(0).replace("\"", "")));
                    DepartmentsBean departmentTwo = GreenDaoHelp.queryDepartment(Long.parseLong(strings.get(1).replace("\"", "")));
                    deptNameOne = departmentOne != null ? departmentOne.deptName : strings.get(0).replace("\"", "");
                    deptNameTwo = departmentTwo != null ? departmentTwo.deptName : strings.get(1).replace("\"", "");
                } else if (strings.size() >= 1) {
                    DepartmentsBean departmentOne = GreenDaoHelp.queryDepartment(Long.parseLong(strings.get(0).replace("\"", "")));
                    deptNameOne = departmentOne != null ? departmentOne.deptName : strings.get(0).replace("\"", "");
                }
                setUpStr = "由" + deptNameTwo + "于办结之日起2个工作日内，报区委大调研领导小组办公室";
                break;
            case "4":                   //建议区领导牵头协调解决
                if (!TextUtils.isEmpty(questions.officePlan)) {
                    DepartmentsBean departmentsBean = GreenDaoHelp.queryDepartment(Long.parseLong(questions.officePlan));
                    if (departmentsBean != null && !TextUtils.isEmpty(departmentsBean.deptName)) {
                        setUpStr = "建议由区领导牵头协调解决，由" + departmentsBean.deptName + "于办结之日起2个工作日内，报区委大调研领导小组办公室";
                    } else {
                        setUpStr = "建议由区领导牵头协调解决，由" + questions.officePlanJson + "于办结之日起2个工作日内，报区委大调研领导小组办公室";
                    }
                }
                break;
            case "5":                   //建议报市委大调研
                // Type 5 and any unlisted type get the same fixed text.
                setUpStr = "建议报市委大调研领导小组办公室统筹协调解决";
                break;
            default:
                setUpStr = "建议报市委大调研领导小组办公室统筹协调解决";
                break;
        }
        return new WenTiBean(preliminaryStr, setUpStr);
    }

    /**
     * 去掉大括号和逗号后按冒号拆分 officePlanJson
     *
     * @param officePlanJson
     */
    private List<String> getOfficePlanJson(String officePlanJson) {
        // Returns an empty list for null or empty input, so the caller's size checks skip every
        // lookup.
        if (TextUtils.isEmpty(officePlanJson)) {
            return new ArrayList<>();
        }
        // Braces are removed, each colon becomes the split marker '&', and commas are removed
        // before splitting. A single pair {"12":"34"} yields ["\"12\"", "\"34\""], and the caller
        // strips the quotes.
        String[] str = officePlanJson.replace("{", "").
                replace("}", "").
                replace(":", "&").replace(",", "").split("&");
        return Arrays.asList(str);
    }

    /**
     * Created by the field initializer when the activity object is built, before any lifecycle
     * method runs, so it is already set when the init methods pass it to CommentImageAdapter.
     */
    private CommentClickListener commentClickListener = new CommentClickListener() {
        @Override
        public void goToAllComment() {

        }

        @Override
        public void goToEnlarge(List<String> strings, int position) {
            // Copies the URL list to the array ImageGalleryActivity takes and opens it at the
            // tapped position; the final false is passed through unchanged.
            String[] imageArray = strings.toArray(new String[strings.size()]);
            ImageGalleryActivity.show(QueryDetailsActivity.this, imageArray, position, false);
        }
    };

    /**
     * Treats currentTime as seconds and scales it to milliseconds before formatting the date in
     * the device's default time zone; 0 gives "1970-01-01" when that zone is UTC.
     */
    private String longToString(long currentTime) {
        Date date = new Date(currentTime * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar back button is registered with this listener, in setupView.
        switch (v.getId()) {
            case R.id.toolbar_back:     //返回
                finish();
                break;
        }
    }

    @Override
    public void onQuestionFlowDTOList(boolean isQuestion, List<QuestionFlowDTOList> list) {
        // Closes the loading dialog in both modes, even though only problem mode showed it.
        closeLoadingDialog();
        if (list.size() != 0) {
            if (isQuestion) {
                dtoTv.setVisibility(View.VISIBLE);
            } else {
                dtoProposalTv.setVisibility(View.VISIBLE);
            }
            // Numbers the entries 1, 2, 3… in arrival order by writing into the beans themselves,
            // then replaces the adapter's data. An empty list leaves the header hidden and the
            // adapter unchanged.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).index = i + 1;
            }
            dtoAdapter.resetData(list);
        }
    }

    /**
     * On failure the dialog closes and the flow header stays hidden, so the screen simply shows no
     * flow history.
     */
    @Override
    public void onFail() {
        closeLoadingDialog();
    }

    /**
     * The remaining QueryView callbacks have empty bodies; this screen reacts only to the flow
     * list and to failure.
     */
    @Override
    public void onBuMen(String opinion, int type) {

    }

    @Override
    public void onZhuantTai(int type) {

    }

    @Override
    public void onJieJue(String solution, int type) {

    }

    @Override
    public void onQuerySuccess(List<OnsitesBean> recordsBeans) {

    }

    @Override
    public void onProblemSuccess(List<QuestionsBean> questionsBeans) {

    }

    @Override
    public void onSelectDateResult(int type, String time) {

    }
}
