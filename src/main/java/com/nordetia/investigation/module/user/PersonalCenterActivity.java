/*
 * Shows the signed-in user's profile from the shared user info and lets the user change the
 * department and phone number. setupData fills the views and remembers the current department id
 * and name. Picking a department opens DepartmentsActivity, and its result arrives as a
 * DepartmentsEvent that updates those remembered values and the label. Save sends the user's id,
 * name and status, plus the chosen department id and the typed phone, to the presenter. On success
 * the new department name is copied into the shared user info and the screen closes. The activity
 * stays registered on the default EventBus from setupData until onDestroy.
 */
package com.nordetia.investigation.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.normelor.frame.tool.utils.ToastUtils;
import com.nordetia.investigation.R;
import com.nordetia.investigation.event.DepartmentsEvent;
import com.nordetia.investigation.module.MyBaseApplication;
import com.nordetia.investigation.module.jsonbean.UserBean;
import com.nordetia.investigation.module.search.DepartmentsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener, UserContract.UserView {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.user_login_name_tv)
    TextView userLoginNameTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;//姓名
    @BindView(R.id.user_department_tv)
    TextView userDepartmentTv;//部门
    @BindView(R.id.user_telephone_et)
    EditText uTelephoneEt;//手机号
    @BindView(R.id.user_state_et)
    EditText ustateEt;//状态
    @BindView(R.id.user_department_rl)
    RelativeLayout uDepartmentRl;
    @BindView(R.id.update_save_tv)
    TextView uSaveTv;
    private UserPresenter userPresenter;

    private UserBean userInfo;
    /**
     * Starts as the user's deptId, is replaced by each department event with subject 0, and is the
     * id sent on save.
     */
    private long departmentsId;
    /**
     * Kept beside the id so the shared user info receives the new name only after a successful
     * save.
     */
    private String departmentsName;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PersonalCenterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);//沉浸式状态栏
        toolbarBack.setOnClickListener(this);
        uDepartmentRl.setOnClickListener(this);
        uSaveTv.setOnClickListener(this);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        userPresenter = new UserPresenter(this);
        toolbarTitle.setText("个人中心");
        // When this is null, every view keeps its layout text and departmentsId stays at its
        // default of 0.
        userInfo = Global.getUserInfo();
        if (userInfo != null) {
            userLoginNameTv.setText(userInfo.login);
            userNameTv.setText(userInfo.cnName);
            userDepartmentTv.setText(userInfo.deptName);
            departmentsName = userInfo.deptName;
            departmentsId = userInfo.deptId;
            uTelephoneEt.setText(userInfo.contactPhone);
            // A status of "1" is shown as normal; any other value, including null, is shown as
            // disabled.
            ustateEt.setText(TextUtils.equals(userInfo.status, "1") ? "正常" : "停用");
        }
        // Registering here lets the department chosen in DepartmentsActivity reach onEvent while
        // this screen is still alive.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.user_department_rl://选择部门
                DepartmentsActivity.start(this);
                break;
            case R.id.update_save_tv://修改
                String department = userDepartmentTv.getText().toString();
                String telephone = uTelephoneEt.getText().toString();
                // The label is compared with the prompt text, so the check passes as soon as
                // setupData or an event has written any other text into it.
                if (TextUtils.equals(department, "请选择")) {
                    ToastUtils.showShortToastSafe("请选择部门");
                } else if (TextUtils.isEmpty(telephone)) {
                    ToastUtils.showShortToastSafe("请填写电话号码");
                } else {
                    // Name and status are resent unchanged from userInfo; only the department id
                    // and the phone come from this screen.
                    userPresenter.setUserInfo(userInfo.id, userInfo.cnName, departmentsId, telephone, userInfo.status);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserSuccess() {
        ToastUtils.showShortToastSafe("个人信息修改成功~~~");
        // Writes only the name into the shared user info object, so screens reading
        // Global.getUserInfo see the new department name.
        Global.getUserInfo().deptName = departmentsName;
        finish();
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each time this screen is destroyed, the shared survey type is cleared and then
        // addSurveyType is called on the application.
        Global.setSurveyType(null);
        MyBaseApplication.addSurveyType();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onUserError() {
        ToastUtils.showShortToastSafe("个人信息修改失败!!!");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DepartmentsEvent event) {
        // Only events with subject 0 are handled here; all other subjects are ignored.
        if (event.subject == 0) {
            departmentsId = event.departmentsBean.id;
            departmentsName = event.departmentsBean.deptName;
            // The label joins code and name with two spaces; for example, code A01 and name Sales
            // show as "A01  Sales", while only the name is kept for saving.
            userDepartmentTv.setText(event.departmentsBean.deptCode + "  " + event.departmentsBean.deptName);
        }
    }
}
