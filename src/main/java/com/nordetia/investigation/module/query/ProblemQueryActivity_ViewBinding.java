/*
 * Connects the problem query activity's fields to the views of its window and later disconnects
 * them. The one-argument constructor roots every lookup at the window's decor view and hands off
 * to the two-argument one, which fills eighteen fields by resource id. unbind then drops both the
 * link and the fields, and may run only once per binding.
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

public class ProblemQueryActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held until unbind; null afterwards marks the binding as cleared.
   */
  private ProblemQueryActivity target;

  @UiThread
  public ProblemQueryActivity_ViewBinding(ProblemQueryActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content layout
    // can be found under it; the content must already be set, or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemQueryActivity_ViewBinding(ProblemQueryActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. A missing id
    // makes it throw with a message built from the quoted field text, so a layout that drops an id
    // fails here at bind time rather than later with a null.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.pNumberEtv = Utils.findRequiredViewAsType(source, R.id.problem_number_etv, "field 'pNumberEtv'", EditTextWithDelNormal.class);
    target.pSubjectRl = Utils.findRequiredViewAsType(source, R.id.problem_subject_rl, "field 'pSubjectRl'", RelativeLayout.class);
    target.pObjectCategoryRl = Utils.findRequiredViewAsType(source, R.id.problem_object_category_rl, "field 'pObjectCategoryRl'", RelativeLayout.class);
    target.pModeRl = Utils.findRequiredViewAsType(source, R.id.problem_mode_rl, "field 'pModeRl'", RelativeLayout.class);
    target.pSituationRl = Utils.findRequiredViewAsType(source, R.id.problem_situation_rl, "field 'pSituationRl'", RelativeLayout.class);
    target.pOpinionRl = Utils.findRequiredViewAsType(source, R.id.problem_opinion_rl, "field 'pOpinionRl'", RelativeLayout.class);
    target.pSubjectTv = Utils.findRequiredViewAsType(source, R.id.problem_subject_tv, "field 'pSubjectTv'", TextView.class);
    target.pStartTimeTv = Utils.findRequiredViewAsType(source, R.id.problem_start_time_tv, "field 'pStartTimeTv'", TextView.class);
    target.pEndTimeTv = Utils.findRequiredViewAsType(source, R.id.problem_end_time_tv, "field 'pEndTimeTv'", TextView.class);
    target.pObjectEtv = Utils.findRequiredViewAsType(source, R.id.problem_object_etv, "field 'pObjectEtv'", EditTextWithDelNormal.class);
    target.pObjectCategoryTv = Utils.findRequiredViewAsType(source, R.id.problem_object_category_tv, "field 'pObjectCategoryTv'", TextView.class);
    target.pModeTv = Utils.findRequiredViewAsType(source, R.id.problem_mode_tv, "field 'pModeTv'", TextView.class);
    target.pSituationTv = Utils.findRequiredViewAsType(source, R.id.problem_situation_tv, "field 'pSituationTv'", TextView.class);
    target.pOpinionTv = Utils.findRequiredViewAsType(source, R.id.problem_opinion_tv, "field 'pOpinionTv'", TextView.class);
    target.pQueryTv = Utils.findRequiredViewAsType(source, R.id.problem_query_tv, "field 'pQueryTv'", TextView.class);
    target.pResultRv = Utils.findRequiredViewAsType(source, R.id.problem_result_rv, "field 'pResultRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying into a local and nulling the field before anything else means a second unbind call
    // reaches the check below and throws instead of clearing the fields twice.
    ProblemQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views go with the window even while the activity
    // object is still referenced; code reading these fields after unbind gets null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.pNumberEtv = null;
    target.pSubjectRl = null;
    target.pObjectCategoryRl = null;
    target.pModeRl = null;
    target.pSituationRl = null;
    target.pOpinionRl = null;
    target.pSubjectTv = null;
    target.pStartTimeTv = null;
    target.pEndTimeTv = null;
    target.pObjectEtv = null;
    target.pObjectCategoryTv = null;
    target.pModeTv = null;
    target.pSituationTv = null;
    target.pOpinionTv = null;
    target.pQueryTv = null;
    target.pResultRv = null;
  }
}
