/*
 * Looks up the personal-center screen's nine views by id, stores them in the activity's fields,
 * and clears them on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches the given root. Each lookup throws if the id is absent from the layout
 * or the view has a different class, so the layout must keep all nine ids with these types. After
 * unbind the target reference is null, and a second unbind throws IllegalStateException.
 */
package com.nordetia.investigation.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; setting it to null marks this binding as spent.
   */
  private PersonalCenterActivity target;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.userLoginNameTv = Utils.findRequiredViewAsType(source, R.id.user_login_name_tv, "field 'userLoginNameTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    // The activity reads this label's text on save and compares it with the prompt text, so it
    // must stay a TextView holding the shown department.
    target.userDepartmentTv = Utils.findRequiredViewAsType(source, R.id.user_department_tv, "field 'userDepartmentTv'", TextView.class);
    target.uTelephoneEt = Utils.findRequiredViewAsType(source, R.id.user_telephone_et, "field 'uTelephoneEt'", EditText.class);
    target.ustateEt = Utils.findRequiredViewAsType(source, R.id.user_state_et, "field 'ustateEt'", EditText.class);
    target.uDepartmentRl = Utils.findRequiredViewAsType(source, R.id.user_department_rl, "field 'uDepartmentRl'", RelativeLayout.class);
    target.uSaveTv = Utils.findRequiredViewAsType(source, R.id.update_save_tv, "field 'uSaveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.userLoginNameTv = null;
    target.userNameTv = null;
    target.userDepartmentTv = null;
    target.uTelephoneEt = null;
    target.ustateEt = null;
    target.uDepartmentRl = null;
    target.uSaveTv = null;
  }
}
