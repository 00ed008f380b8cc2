/*
 * Shows a read-only summary of one onsite record passed in through the intent, and sends the user
 * on to entry screens for problems, proposals and experience. start() serializes the OnsitesBean
 * into the extras under ONSITES. setupData reads it back, registers with the default EventBus and
 * fills the top fields, turning the target type and survey type codes into names from the lists
 * held in Global. OnsitesEvent posts fill the experience or proposal fields while the screen is
 * open. Leaving posts a FinishAccountEvent whose flag tells whether the edit button or the back
 * button was used.
 */
package com.nordetia.investigation.module.save;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.nordetia.investigation.R;
import com.nordetia.investigation.event.FinishAccountEvent;
import com.nordetia.investigation.event.OnsitesEvent;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.SurveyObjectBean;
import com.nordetia.investigation.module.jsonbean.SurveyTypeBean;
import com.nordetia.investigation.module.experience.ExperienceActivity;
import com.nordetia.investigation.module.problem.ProblemInputActivity;
import com.nordetia.investigation.module.proposal.ProposalInputActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntrySaveActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extras key that start() writes and setupData() reads; both sides must see the same value for
     * the record to arrive.
     */
    public static String ONSITES = "onsites";
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.save_edit_tv)
    TextView sEditTv;
    @BindView(R.id.save_problem_tv)
    TextView sProblemTv;
    @BindView(R.id.save_proposal_tv)
    TextView sProposalTv;
    @BindView(R.id.save_heart_tv)
    TextView sHeartTv;


    @BindView(R.id.investigation_people_tv)
    TextView iPeopleTv;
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

    @BindView(R.id.experience_content_tv)
    TextView eContentTv;

    @BindView(R.id.proposal_adopt_tv)
    TextView pAdoptTv;
    @BindView(R.id.iproposal_content_tv)
    TextView iproposalContentTv;

    /**
     * The record being shown. It is set from the intent in setupData and read by initAccountView,
     * so it is null before setupData runs.
     */
    private OnsitesBean onsites;


    public static void start(Activity activity, OnsitesBean onsitesBean) {
        Intent intent = new Intent(activity, EntrySaveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ONSITES, onsitesBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);

    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("调研台账");
        toolbarBack.setOnClickListener(this);
        sEditTv.setOnClickListener(this);
        sProblemTv.setOnClickListener(this);
        sProposalTv.setOnClickListener(this);
        sHeartTv.setOnClickListener(this);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy; without the unregister the bus would keep
        // posting to, and holding, the finished activity.
        EventBus.getDefault().register(this);
        // start() is the shown way to supply this extra; without it onsites stays null and
        // initAccountView throws on its first field read.
        onsites = (OnsitesBean) getIntent().getSerializableExtra(ONSITES);
        initAccountView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_save;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initAccountView() {
        iPeopleTv.setText(onsites.report);
        iDepartmentTv.setText(onsites.deptName);
        iTimeTv.setText(onsites.onsiteTime);
        iAddressTv.setText(onsites.onsiteAddr);
        iAccompanyingTv.setText(onsites.accompany);
        iObjectTv.setText(onsites.targetName);
        // Codes are strings on the record but numbers in the lookup list, so each id is turned
        // into text before comparing; for example targetType "3" matches surveyId 3. With no match
        // the field keeps its layout text, and with several matches the last one wins.
        for (SurveyObjectBean surveyObjectBean : Global.getSurveyObject()) {
            if (TextUtils.equals(onsites.targetType, surveyObjectBean.surveyId + "")) {
                iObjectTypeTv.setText(surveyObjectBean.surveyName);
            }
        }
        // Same lookup for the survey type, comparing typeId as text against surveyType.
        for (SurveyTypeBean surveyTypeBean : Global.getSurveyType()) {
            if (TextUtils.equals(surveyTypeBean.typeId + "", onsites.surveyType)) {
                iTypeTv.setText(surveyTypeBean.typeName);
            }
        }
        iContentTv.setText(onsites.onsiteInfo);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                // false here and true for the edit button let the listener tell a plain back from
                // a request to edit; both paths close this screen.
                EventBus.getDefault().post(new FinishAccountEvent(false));
                finish();
                break;
            case R.id.save_edit_tv:
                EventBus.getDefault().post(new FinishAccountEvent(true));
                finish();
                break;
            // These three open entry screens on top and keep this one open underneath; onEvent
            // updates it when an OnsitesEvent is posted.
            case R.id.save_problem_tv:
                ProblemInputActivity.start(this);
                break;
            case R.id.save_proposal_tv:
                ProposalInputActivity.start(this);
                break;
            case R.id.save_heart_tv:
                ExperienceActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread so the TextViews can be set directly. Only one branch applies per
     * event: when experienceInfo is non-empty, any adviceInfo in the same event is ignored.
     * adviceInfo fills both the adoption and the proposal content fields with the same text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnsitesEvent onsitesEvent) {
        if (!TextUtils.isEmpty(onsitesEvent.onsitesBean.experienceInfo)) {
            eContentTv.setText(onsitesEvent.onsitesBean.experienceInfo);
        } else if (!TextUtils.isEmpty(onsitesEvent.onsitesBean.adviceInfo)) {
            pAdoptTv.setText(onsitesEvent.onsitesBean.adviceInfo);
            iproposalContentTv.setText(onsitesEvent.onsitesBean.adviceInfo);
        }
    }

}
