/*
 * Connects UpdatePassWordActivity to its layout by looking up each bound view by id and assigning
 * it to the matching field, and later clears those fields again. The one-argument constructor
 * searches the activity's window decor view, so the activity's content must already be set when it
 * runs.
 */
package com.nordetia.investigation.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelor.frame.tool.widget.customtext.edittextview.EditTextWithDelNormal;
import com.nordetia.investigation.R;

public class UpdatePassWordActivity_ViewBinding implements Unbinder {
  private UpdatePassWordActivity target;

  @UiThread
  public UpdatePassWordActivity_ViewBinding(UpdatePassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePassWordActivity_ViewBinding(UpdatePassWordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted field
    // name is used only in that error message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.uUserNameTv = Utils.findRequiredViewAsType(source, R.id.update_user_name_tv, "field 'uUserNameTv'", TextView.class);
    target.uNameTv = Utils.findRequiredViewAsType(source, R.id.update_name_tv, "field 'uNameTv'", TextView.class);
    target.uLoginPasswordTv = Utils.findRequiredViewAsType(source, R.id.update_login_password_tv, "field 'uLoginPasswordTv'", EditTextWithDelNormal.class);
    target.uNewPasswordTv = Utils.findRequiredViewAsType(source, R.id.update_new_password_tv, "field 'uNewPasswordTv'", EditTextWithDelNormal.class);
    target.uNewPasswordTv2 = Utils.findRequiredViewAsType(source, R.id.update_new_password_tv2, "field 'uNewPasswordTv2'", EditTextWithDelNormal.class);
    target.uSaveTv = Utils.findRequiredViewAsType(source, R.id.update_save_tv, "field 'uSaveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePassWordActivity target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be freed while the activity object lives on.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.uUserNameTv = null;
    target.uNameTv = null;
    target.uLoginPasswordTv = null;
    target.uNewPasswordTv = null;
    target.uNewPasswordTv2 = null;
    target.uSaveTv = null;
  }
}
