/*
 * Looks up each view the activity marks with @BindView and assigns it to the matching field, then
 * clears those fields again on unbind. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws if the id is absent from the layout or the view is of another class. The binding
 * holds the activity until unbind, which may run once.
 */
package com.nordetia.investigation.module.save;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class EntrySaveActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeat call is detected.
   */
  private EntrySaveActivity target;

  @UiThread
  public EntrySaveActivity_ViewBinding(EntrySaveActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EntrySaveActivity_ViewBinding(EntrySaveActivity target, View source) {
    this.target = target;

    // The quoted field description only appears in the exception message when the view is missing
    // or mistyped.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.iPeopleTv = Utils.findRequiredViewAsType(source, R.id.investigation_people_tv, "field 'iPeopleTv'", TextView.class);
    target.iDepartmentTv = Utils.findRequiredViewAsType(source, R.id.investigation_department_tv, "field 'iDepartmentTv'", TextView.class);
    target.iTimeTv = Utils.findRequiredViewAsType(source, R.id.investigation_time_tv, "field 'iTimeTv'", TextView.class);
    target.iAddressTv = Utils.findRequiredViewAsType(source, R.id.investigation_address_tv, "field 'iAddressTv'", TextView.class);
    target.iAccompanyingTv = Utils.findRequiredViewAsType(source, R.id.investigation_accompanying_tv, "field 'iAccompanyingTv'", TextView.class);
    target.iObjectTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_tv, "field 'iObjectTv'", TextView.class);
    target.iObjectTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_type_tv, "field 'iObjectTypeTv'", TextView.class);
    target.iTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_type_tv, "field 'iTypeTv'", TextView.class);
    target.iContentTv = Utils.findRequiredViewAsType(source, R.id.investigation_content_tv, "field 'iContentTv'", TextView.class);
    target.eContentTv = Utils.findRequiredViewAsType(source, R.id.experience_content_tv, "field 'eContentTv'", TextView.class);
    target.pAdoptTv = Utils.findRequiredViewAsType(source, R.id.proposal_adopt_tv, "field 'pAdoptTv'", TextView.class);
    target.iproposalContentTv = Utils.findRequiredViewAsType(source, R.id.iproposal_content_tv, "field 'iproposalContentTv'", TextView.class);
    target.sEditTv = Utils.findRequiredViewAsType(source, R.id.save_edit_tv, "field 'sEditTv'", TextView.class);
    target.sProblemTv = Utils.findRequiredViewAsType(source, R.id.save_problem_tv, "field 'sProblemTv'", TextView.class);
    target.sProposalTv = Utils.findRequiredViewAsType(source, R.id.save_proposal_tv, "field 'sProposalTv'", TextView.class);
    target.sHeartTv = Utils.findRequiredViewAsType(source, R.id.save_heart_tv, "field 'sHeartTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntrySaveActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; activity code that touches any of them after unbind
    // gets a NullPointerException.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.iPeopleTv = null;
    target.iDepartmentTv = null;
    target.iTimeTv = null;
    target.iAddressTv = null;
    target.iAccompanyingTv = null;
    target.iObjectTv = null;
    target.iObjectTypeTv = null;
    target.iTypeTv = null;
    target.iContentTv = null;
    target.eContentTv = null;
    target.pAdoptTv = null;
    target.iproposalContentTv = null;
    target.sEditTv = null;
    target.sProblemTv = null;
    target.sProposalTv = null;
    target.sHeartTv = null;
  }
}
