/*
 * Assigns the login screen's name field, password field and login button from the layout, and
 * clears them on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches the given view. Each lookup throws if the id is missing or the view
 * has another class. unbind can run once; a second call throws.
 */
package com.nordetia.investigation.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelor.frame.tool.widget.customtext.edittextview.EditTextWithDelNormal;
import com.nordetia.investigation.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.loginNameEdt = Utils.findRequiredViewAsType(source, R.id.login_name_edt, "field 'loginNameEdt'", EditTextWithDelNormal.class);
    target.loginPasswordEdt = Utils.findRequiredViewAsType(source, R.id.login_password_edt, "field 'loginPasswordEdt'", EditTextWithDelNormal.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.login_tv, "field 'loginTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginNameEdt = null;
    target.loginPasswordEdt = null;
    target.loginTv = null;
  }
}
