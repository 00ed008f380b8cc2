/*
 * Connects AccountInvestigationActivity's view fields to the views in its layout by resource id,
 * and releases them again. The one-argument constructor passes the window's decor view to the
 * two-argument one, which looks up each id under that root and stores the view in the matching
 * field of the target. Every lookup runs in the constructor, so the binding can only be made after
 * the activity's layout is in its window. unbind() is the only way to release the views, and it
 * may be called only once: the target reference is the state that records whether the binding is
 * still live.
 */
package com.nordetia.investigation.module.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

/**
 * Holds one activity's view references between construction and unbind(); it keeps no other state.
 */
public class AccountInvestigationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the fields are bound; unbind() sets it to null, and that is how a second call
   * is detected.
   */
  private AccountInvestigationActivity target;

  @UiThread
  public AccountInvestigationActivity_ViewBinding(AccountInvestigationActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountInvestigationActivity_ViewBinding(AccountInvestigationActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is not found under source or the view is not
    // of the given class; the quoted string names the field in that error message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightImageLl = Utils.findRequiredViewAsType(source, R.id.right_image_ll, "field 'rightImageLl'", LinearLayout.class);
    target.iTimeRl = Utils.findRequiredViewAsType(source, R.id.investigation_time_rl, "field 'iTimeRl'", RelativeLayout.class);
    target.iObjectTypeRl = Utils.findRequiredViewAsType(source, R.id.investigation_object_type_rl, "field 'iObjectTypeRl'", RelativeLayout.class);
    target.iTypeRl = Utils.findRequiredViewAsType(source, R.id.investigation_type_rl, "field 'iTypeRl'", RelativeLayout.class);
    target.iObjectRl = Utils.findRequiredViewAsType(source, R.id.investigation_object_rl, "field 'iObjectRl'", RelativeLayout.class);
    target.iPeopleTv = Utils.findRequiredViewAsType(source, R.id.investigation_people_tv, "field 'iPeopleTv'", TextView.class);
    target.iDepartmentTv = Utils.findRequiredViewAsType(source, R.id.investigation_department_tv, "field 'iDepartmentTv'", TextView.class);
    target.iTimeTv = Utils.findRequiredViewAsType(source, R.id.investigation_time_tv, "field 'iTimeTv'", TextView.class);
    target.iAddressEtv = Utils.findRequiredViewAsType(source, R.id.investigation_address_etv, "field 'iAddressEtv'", EditText.class);
    target.iAccompanyingEtv = Utils.findRequiredViewAsType(source, R.id.investigation_accompanying_etv, "field 'iAccompanyingEtv'", EditText.class);
    target.iObjectTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_tv, "field 'iObjectTv'", TextView.class);
    target.iObjectTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_type_tv, "field 'iObjectTypeTv'", TextView.class);
    target.iTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_type_tv, "field 'iTypeTv'", TextView.class);
    target.iContentEtv = Utils.findRequiredViewAsType(source, R.id.investigation_content_etv, "field 'iContentEtv'", EditText.class);
    target.iSaveTv = Utils.findRequiredViewAsType(source, R.id.investigation_save_tv, "field 'iSaveTv'", TextView.class);
    // The image RecyclerView is only looked up and stored here; its layout manager and adapter are
    // not set by this binding.
    target.iImageRv = Utils.findRequiredViewAsType(source, R.id.investigation_image_rv, "field 'iImageRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local before being cleared, so the fields can still be reached
    // after this.target is set to null.
    AccountInvestigationActivity target = this.target;
    // A repeated unbind() fails here instead of silently clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding views after unbind; any code that touches
    // these fields afterwards will get null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rightImageLl = null;
    target.iTimeRl = null;
    target.iObjectTypeRl = null;
    target.iTypeRl = null;
    target.iObjectRl = null;
    target.iPeopleTv = null;
    target.iDepartmentTv = null;
    target.iTimeTv = null;
    target.iAddressEtv = null;
    target.iAccompanyingEtv = null;
    target.iObjectTv = null;
    target.iObjectTypeTv = null;
    target.iTypeTv = null;
    target.iContentEtv = null;
    target.iSaveTv = null;
    target.iImageRv = null;
  }
}
