/*
 * Collects a user name and password, logs in through the presenter, and opens home once user info
 * is loaded. onClick checks both fields, shows a loading dialog and calls getLogin. onLoginSuccess
 * chains into getUserInfo, and onUserSuccess or onUserError closes the dialog and either opens
 * home or shows a failure toast.
 */
package com.nordetia.investigation.module.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.normelor.frame.tool.base.BaseActivity;
import com.normelor.frame.tool.config.Global;
import com.normelor.frame.tool.utils.StatusBarHelper;
import com.normelor.frame.tool.utils.ToastUtils;
import com.normelor.frame.tool.widget.customtext.edittextview.EditTextWithDelNormal;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.home.HomeActivity;

public class LoginActivity extends BaseActivity implements View.OnClickListener, UserContract.UserView {
    @BindView(R.id.login_name_edt)
    EditTextWithDelNormal loginNameEdt;//用户名
    @BindView(R.id.login_password_edt)
    EditTextWithDelNormal loginPasswordEdt;//密码
    @BindView(R.id.login_tv)
    TextView loginTv;//登录按钮
    private UserPresenter userPresenter;

    public static void start(Activity activity) {
        // Clears the stored token each time this screen is opened through start, so StartActivity
        // will later see no session.
        Global.setIdToken(null);
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);//沉浸式状态栏
        loginTv.setOnClickListener(this);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        userPresenter = new UserPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login_tv) {
            String loginName = loginNameEdt.getText().toString();
            String loginPassword = loginPasswordEdt.getText().toString();
            // Only empty input is rejected; a name or password made only of spaces is still sent.
            if (TextUtils.isEmpty(loginName)) {
                ToastUtils.showShortToastSafe("请输入登录用户名");
            } else if (TextUtils.isEmpty(loginPassword)) {
                ToastUtils.showShortToastSafe("请输入登录密码");
            } else {
                showLoadingDialog();
                userPresenter.getLogin(loginName, loginPassword);
            }
        }
    }

    @Override
    public void onUserSuccess() {
        closeLoadingDialog();
        HomeActivity.start(this);
        // Finishing removes login from the back stack, so pressing back in home does not return
        // here.
        finish();
    }

    @Override
    public void onUserError() {
        closeLoadingDialog();
        ToastUtils.showShortToastSafe("登录失败~");
    }

    @Override
    public void onLoginSuccess() {
        // The loading dialog opened in onClick stays up through this second request and is closed
        // only by onUserSuccess or onUserError.
        userPresenter.getUserInfo();
    }

}
