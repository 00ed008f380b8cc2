/*
 * Binds LedgerQueryActivity's view fields to the views in its layout, and clears them again under
 * ButterKnife's Unbinder contract. The one-argument constructor looks views up under the activity
 * window's decor view, while the two-argument one searches any given root. Each lookup fails if
 * the id is missing or the view has another type. unbind may run once, and afterwards every bound
 * field of the activity is null.
 */
package com.nordetia.investigation.module.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelor.frame.tool.widget.customtext.edittextview.EditTextWithDelNormal;
import com.nordetia.investigation.R;

public class LedgerQueryActivity_ViewBinding implements Unbinder {
  private LedgerQueryActivity target;

  @UiThread
  public LedgerQueryActivity_ViewBinding(LedgerQueryActivity target) {
    // Uses the window's decor view as root, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LedgerQueryActivity_ViewBinding(LedgerQueryActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised for a missing or mistyped view.
    // This list and the one in unbind must follow the @BindView fields of LedgerQueryActivity.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lDepartmentRl = Utils.findRequiredViewAsType(source, R.id.ledger_department_rl, "field 'lDepartmentRl'", RelativeLayout.class);
    target.lObjectCategoryRl = Utils.findRequiredViewAsType(source, R.id.ledger_object_category_rl, "field 'lObjectCategoryRl'", RelativeLayout.class);
    target.lModeRl = Utils.findRequiredViewAsType(source, R.id.ledger_mode_rl, "field 'lModeRl'", RelativeLayout.class);
    target.lPeopleTv = Utils.findRequiredViewAsType(source, R.id.ledger_people_tv, "field 'lPeopleTv'", EditText.class);
    target.lDepartmentTv = Utils.findRequiredViewAsType(source, R.id.ledger_department_tv, "field 'lDepartmentTv'", TextView.class);
    target.lStartTimeTv = Utils.findRequiredViewAsType(source, R.id.ledger_start_time_tv, "field 'lStartTimeTv'", TextView.class);
    target.lEndTimeTv = Utils.findRequiredViewAsType(source, R.id.ledger_end_time_tv, "field 'lEndTimeTv'", TextView.class);
    target.lObjectEtv = Utils.findRequiredViewAsType(source, R.id.ledger_object_etv, "field 'lObjectEtv'", EditTextWithDelNormal.class);
    target.lObjectCategoryTv = Utils.findRequiredViewAsType(source, R.id.ledger_object_category_tv, "field 'lObjectCategoryTv'", TextView.class);
    target.lModeTv = Utils.findRequiredViewAsType(source, R.id.ledger_mode_tv, "field 'lModeTv'", TextView.class);
    target.lResultRv = Utils.findRequiredViewAsType(source, R.id.ledger_result_rv, "field 'lResultRv'", RecyclerView.class);
    target.lQueryTv = Utils.findRequiredViewAsType(source, R.id.ledger_query_tv, "field 'lQueryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LedgerQueryActivity target = this.target;
    // A second call finds target already null and throws, rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the binding is
    // released.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.lDepartmentRl = null;
    target.lObjectCategoryRl = null;
    target.lModeRl = null;
    target.lPeopleTv = null;
    target.lDepartmentTv = null;
    target.lStartTimeTv = null;
    target.lEndTimeTv = null;
    target.lObjectEtv = null;
    target.lObjectCategoryTv = null;
    target.lModeTv = null;
    target.lResultRv = null;
    target.lQueryTv = null;
  }
}
