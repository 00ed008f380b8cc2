/*
 * Lets the signed-in user change their password. It shows the login and display name of the user
 * stored in Global, checks the three password fields when save is tapped, and hands the request to
 * a UserPresenter. The presenter answers through the UserView callbacks: on success a toast is
 * shown and the screen closes, and on failure a toast is shown and the screen stays open. The
 * presenter must exist before any click reaches onClick, and setupData creates it.
 */
package com.nordetia.investigation.module.user;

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
import com.normelor.frame.tool.utils.ToastUtils;
import com.normelor.frame.tool.widget.customtext.edittextview.EditTextWithDelNormal;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.UserBean;

//修改密码
public class UpdatePassWordActivity extends BaseActivity implements View.OnClickListener, UserContract.UserView {
    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.update_user_name_tv)
    TextView uUserNameTv;
    @BindView(R.id.update_name_tv)
    TextView uNameTv;
    @BindView(R.id.update_login_password_tv)
    EditTextWithDelNormal uLoginPasswordTv;
    @BindView(R.id.update_new_password_tv)
    EditTextWithDelNormal uNewPasswordTv;
    @BindView(R.id.update_new_password_tv2)
    EditTextWithDelNormal uNewPasswordTv2;
    @BindView(R.id.update_save_tv)
    TextView uSaveTv;

    /**
     * Read once in setupData; its id is sent with the password request.
     */
    private UserBean userInfo;
    private UserPresenter userPresenter;

    /**
     * Starts the screen with no extras, because everything it shows comes from Global.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, UpdatePassWordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_pass_word;
    }

    @Override
    protected void setupView() {
        StatusBarHelper.translateStatusBar(this);
        toolbarTitle.setText("更新密码");
        toolbarBack.setOnClickListener(this);
        uSaveTv.setOnClickListener(this);
    }

    @Override
    protected void setupData(Bundle savedInstanceState) {
        // The presenter keeps this activity as its view and casts it to BaseActivity for its
        // lifecycle-bound requests.
        userPresenter = new UserPresenter(this);
        userInfo = Global.getUserInfo();
        // With no stored user, the two labels keep whatever text the layout gives them.
        if (userInfo != null) {
            uUserNameTv.setText(userInfo.login);
            uNameTv.setText(userInfo.cnName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.update_save_tv:
                String loginPassword = uLoginPasswordTv.getText().toString();
                String newPassword = uNewPasswordTv.getText().toString();
                String newPassword2 = uNewPasswordTv2.getText().toString();
                // The checks run in order and stop at the first failure, each with its own toast;
                // e.g. current "a", new "x" and confirm "y" pass the three empty checks and stop
                // at the mismatch.
                if (TextUtils.isEmpty(loginPassword)) {
                    ToastUtils.showShortToastSafe("请输入当前登录密码!");
                    return;
                }
                if (TextUtils.isEmpty(newPassword)) {
                    ToastUtils.showShortToastSafe("请输入新密码!");
                    return;
                }
                if (TextUtils.isEmpty(newPassword2)) {
                    ToastUtils.showShortToastSafe("请再次输入新密码!");
                    return;
                }
                if (!TextUtils.equals(newPassword, newPassword2)) {
                    ToastUtils.showShortToastSafe("请确认两次新密码输入是否一致!");
                    return;
                }
                // The two new values are equal at this point, so the confirmation copy is sent as
                // the new password and the current one goes in as rawPassword.
                userPresenter.setPassword(userInfo.id, newPassword2, loginPassword);
                break;
        }
    }

    /**
     * Left empty because this screen only calls setPassword, which never reports through this
     * callback.
     */
    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void onUserSuccess() {
        ToastUtils.showShortToastSafe("密码修改成功~~~");
        finish();
    }

    @Override
    public void onUserError() {
        ToastUtils.showShortToastSafe("密码修改失败!!!");
    }
}
