/*
 * Connects the proposal query activity's nineteen view fields to its window and clears them again.
 * The one-argument constructor uses the window's decor view as the search root and passes it to
 * the two-argument constructor, which looks up and casts each view by id. unbind releases the
 * activity and nulls every field, and throws if called a second time.
 */
package com.nordetia.investigation.module.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelor.frame.tool.widget.customtext.edittextview.EditTextWithDelNormal;
import com.nordetia.investigation.R;

public class ProposalQueryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on it.
   */
  private ProposalQueryActivity target;

  @UiThread
  public ProposalQueryActivity_ViewBinding(ProposalQueryActivity target) {
    // Searching from the decor view covers the whole window, so the activity's layout must already
    // be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProposalQueryActivity_ViewBinding(ProposalQueryActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup throw with the quoted field text in
    // the message, so mismatches between layout and fields surface as soon as the screen binds.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.pDepartmentRl = Utils.findRequiredViewAsType(source, R.id.proposal_department_rl, "field 'pDepartmentRl'", RelativeLayout.class);
    target.pObjectCategoryRl = Utils.findRequiredViewAsType(source, R.id.proposal_object_category_rl, "field 'pObjectCategoryRl'", RelativeLayout.class);
    target.pModeRl = Utils.findRequiredViewAsType(source, R.id.proposal_mode_rl, "field 'pModeRl'", RelativeLayout.class);
    target.pStateRl = Utils.findRequiredViewAsType(source, R.id.proposal_state_rl, "field 'pStateRl'", RelativeLayout.class);
    target.pAdoptRl = Utils.findRequiredViewAsType(source, R.id.proposal_adopt_rl, "field 'pAdoptRl'", RelativeLayout.class);
    target.pPeopleTv = Utils.findRequiredViewAsType(source, R.id.proposal_people_tv, "field 'pPeopleTv'", TextView.class);
    target.pStartTimeTv = Utils.findRequiredViewAsType(source, R.id.proposal_start_time_tv, "field 'pStartTimeTv'", TextView.class);
    target.pEndTimeTv = Utils.findRequiredViewAsType(source, R.id.proposal_end_time_tv, "field 'pEndTimeTv'", TextView.class);
    target.pObjectEtv = Utils.findRequiredViewAsType(source, R.id.proposal_object_etv, "field 'pObjectEtv'", EditTextWithDelNormal.class);
    target.pObjectCategoryTv = Utils.findRequiredViewAsType(source, R.id.proposal_object_category_tv, "field 'pObjectCategoryTv'", TextView.class);
    target.pModeTv = Utils.findRequiredViewAsType(source, R.id.proposal_mode_tv, "field 'pModeTv'", TextView.class);
    target.pStateTv = Utils.findRequiredViewAsType(source, R.id.proposal_state_tv, "field 'pStateTv'", TextView.class);
    target.pAdoptTv = Utils.findRequiredViewAsType(source, R.id.proposal_adopt_tv, "field 'pAdoptTv'", TextView.class);
    target.pContentEtv = Utils.findRequiredViewAsType(source, R.id.proposal_content_etv, "field 'pContentEtv'", EditTextWithDelNormal.class);
    target.pQueryTv = Utils.findRequiredViewAsType(source, R.id.proposal_query_tv, "field 'pQueryTv'", TextView.class);
    target.pResultRv = Utils.findRequiredViewAsType(source, R.id.proposal_result_rv, "field 'pResultRv'", RecyclerView.class);
    // Each lookup stands alone, so the order of these lines does not matter.
    target.pDepartmentTv = Utils.findRequiredViewAsType(source, R.id.proposal_department_tv, "field 'pDepartmentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is cleared before the views, so any repeat call stops at the check with an
    // IllegalStateException.
    ProposalQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With every view field nulled the activity keeps no view references; its code must not touch
    // these fields after unbind.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.pDepartmentRl = null;
    target.pObjectCategoryRl = null;
    target.pModeRl = null;
    target.pStateRl = null;
    target.pAdoptRl = null;
    target.pPeopleTv = null;
    target.pStartTimeTv = null;
    target.pEndTimeTv = null;
    target.pObjectEtv = null;
    target.pObjectCategoryTv = null;
    target.pModeTv = null;
    target.pStateTv = null;
    target.pAdoptTv = null;
    target.pContentEtv = null;
    target.pQueryTv = null;
    target.pResultRv = null;
    target.pDepartmentTv = null;
  }
}
