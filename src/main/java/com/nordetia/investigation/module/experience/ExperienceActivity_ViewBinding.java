/*
 * Binds the views of the experience entry screen to ExperienceActivity's fields and releases them
 * again. Either constructor looks up eighteen views by resource id in a root view and assigns each
 * one to the matching activity field. unbind later sets those same fields to null. The instance
 * keeps the activity as its target from construction until unbind, so binding must come first and
 * unbind may run only once.
 */
package com.nordetia.investigation.module.experience;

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

public class ExperienceActivity_ViewBinding implements Unbinder {
  private ExperienceActivity target;

  @UiThread
  public ExperienceActivity_ViewBinding(ExperienceActivity target) {
    // With no root given, the window's decor view is the source, so the activity's content view
    // must already be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExperienceActivity_ViewBinding(ExperienceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted string only names the field in that error message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.iTimeRl = Utils.findRequiredViewAsType(source, R.id.investigation_time_rl, "field 'iTimeRl'", RelativeLayout.class);
    target.rightImageLl = Utils.findRequiredViewAsType(source, R.id.right_image_ll, "field 'rightImageLl'", LinearLayout.class);
    target.iObjectRl = Utils.findRequiredViewAsType(source, R.id.investigation_object_rl, "field 'iObjectRl'", RelativeLayout.class);
    target.iObjectTypeRl = Utils.findRequiredViewAsType(source, R.id.investigation_object_type_rl, "field 'iObjectTypeRl'", RelativeLayout.class);
    target.iTypeRl = Utils.findRequiredViewAsType(source, R.id.investigation_type_rl, "field 'iTypeRl'", RelativeLayout.class);
    target.iPeopleTv = Utils.findRequiredViewAsType(source, R.id.investigation_people_tv, "field 'iPeopleTv'", TextView.class);
    target.iDepartmentTv = Utils.findRequiredViewAsType(source, R.id.investigation_department_tv, "field 'iDepartmentTv'", TextView.class);
    target.iTimeTv = Utils.findRequiredViewAsType(source, R.id.investigation_time_tv, "field 'iTimeTv'", TextView.class);
    // The address and companion fields are checked as EditText, so the views behind these ids must
    // be EditText instances or binding fails here.
    target.iAddressEtv = Utils.findRequiredViewAsType(source, R.id.investigation_address_tv, "field 'iAddressEtv'", EditText.class);
    target.iAccompanyingEtv = Utils.findRequiredViewAsType(source, R.id.investigation_accompanying_tv, "field 'iAccompanyingEtv'", EditText.class);
    target.iObjectTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_tv, "field 'iObjectTv'", TextView.class);
    target.iObjectTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_type_tv, "field 'iObjectTypeTv'", TextView.class);
    target.iTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_type_tv, "field 'iTypeTv'", TextView.class);
    target.eContentEtv = Utils.findRequiredViewAsType(source, R.id.experience_content_tv, "field 'eContentEtv'", EditText.class);
    target.eSaveTv = Utils.findRequiredViewAsType(source, R.id.experience_save_tv, "field 'eSaveTv'", TextView.class);
    target.eImageRv = Utils.findRequiredViewAsType(source, R.id.experience_image_rv, "field 'eImageRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes this binding unusable from here on, even
    // though the activity is still reset below.
    this.target = null;

    // Nulling every field drops the activity's references to its views; code touching these fields
    // after unbind sees null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.iTimeRl = null;
    target.rightImageLl = null;
    target.iObjectRl = null;
    target.iObjectTypeRl = null;
    target.iTypeRl = null;
    target.iPeopleTv = null;
    target.iDepartmentTv = null;
    target.iTimeTv = null;
    target.iAddressEtv = null;
    target.iAccompanyingEtv = null;
    target.iObjectTv = null;
    target.iObjectTypeTv = null;
    target.iTypeTv = null;
    target.eContentEtv = null;
    target.eSaveTv = null;
    target.eImageRv = null;
  }
}
