/*
 * Connects the query screen's fields to their views, and releases them again, through ButterKnife.
 * Each bound field of HeartQueryActivity is looked up by its resource id under a root view. unbind
 * sets the same fields back to null so the activity no longer holds them.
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

public class HeartQueryActivity_ViewBinding implements Unbinder {
  private HeartQueryActivity target;

  @UiThread
  public HeartQueryActivity_ViewBinding(HeartQueryActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the layout must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeartQueryActivity_ViewBinding(HeartQueryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has another type, so a layout change must keep every id and type listed
    // here.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.hPeopleTv = Utils.findRequiredViewAsType(source, R.id.heart_people_tv, "field 'hPeopleTv'", TextView.class);
    target.hDepartmentRl = Utils.findRequiredViewAsType(source, R.id.heart_department_rl, "field 'hDepartmentRl'", RelativeLayout.class);
    target.lObjectCategoryRl = Utils.findRequiredViewAsType(source, R.id.ledger_object_category_rl, "field 'lObjectCategoryRl'", RelativeLayout.class);
    target.lModeRl = Utils.findRequiredViewAsType(source, R.id.ledger_mode_rl, "field 'lModeRl'", RelativeLayout.class);
    target.hDepartmentTv = Utils.findRequiredViewAsType(source, R.id.heart_department_tv, "field 'hDepartmentTv'", TextView.class);
    target.hStartTimeTv = Utils.findRequiredViewAsType(source, R.id.heart_start_time_tv, "field 'hStartTimeTv'", TextView.class);
    target.hEndTimeTv = Utils.findRequiredViewAsType(source, R.id.heart_end_time_tv, "field 'hEndTimeTv'", TextView.class);
    target.hObjectEtv = Utils.findRequiredViewAsType(source, R.id.heart_object_etv, "field 'hObjectEtv'", EditTextWithDelNormal.class);
    target.hObjectCategoryTv = Utils.findRequiredViewAsType(source, R.id.heart_object_category_tv, "field 'hObjectCategoryTv'", TextView.class);
    target.hModeTv = Utils.findRequiredViewAsType(source, R.id.heart_mode_tv, "field 'hModeTv'", TextView.class);
    target.hContentEtv = Utils.findRequiredViewAsType(source, R.id.heart_content_etv, "field 'hContentEtv'", EditTextWithDelNormal.class);
    target.hQueryTv = Utils.findRequiredViewAsType(source, R.id.heart_query_tv, "field 'hQueryTv'", TextView.class);
    target.hResultRv = Utils.findRequiredViewAsType(source, R.id.heartr_result_rv, "field 'hResultRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeartQueryActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what makes a repeated call detectable above.
    this.target = null;

    // Every field assigned in the constructor is cleared here; a new binding must be added to both
    // lists.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.hPeopleTv = null;
    target.hDepartmentRl = null;
    target.lObjectCategoryRl = null;
    target.lModeRl = null;
    target.hDepartmentTv = null;
    target.hStartTimeTv = null;
    target.hEndTimeTv = null;
    target.hObjectEtv = null;
    target.hObjectCategoryTv = null;
    target.hModeTv = null;
    target.hContentEtv = null;
    target.hQueryTv = null;
    target.hResultRv = null;
  }
}
