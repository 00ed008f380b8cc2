/*
 * Connects AccountListActivity's view fields to its layout by resource id and clears them again.
 * The one-argument constructor uses the window's decor view as the search root. The two-argument
 * constructor looks up every id under the given root, so it must run after the layout has been
 * set. unbind() is one-shot: the target reference records whether the fields are still bound.
 */
package com.nordetia.investigation.module.account;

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

/**
 * Holds the view references of one AccountListActivity until unbind() is called.
 */
public class AccountListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value means the bindings are gone.
   */
  private AccountListActivity target;

  @UiThread
  public AccountListActivity_ViewBinding(AccountListActivity target) {
    // Searching from the decor view finds ids anywhere in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountListActivity_ViewBinding(AccountListActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not of the stated class, makes the lookup throw, and the
    // quoted field name appears in the message.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.lDepartmentRl = Utils.findRequiredViewAsType(source, R.id.ledger_department_rl, "field 'lDepartmentRl'", RelativeLayout.class);
    target.lObjectCategoryRl = Utils.findRequiredViewAsType(source, R.id.ledger_object_category_rl, "field 'lObjectCategoryRl'", RelativeLayout.class);
    target.lModeRl = Utils.findRequiredViewAsType(source, R.id.ledger_mode_rl, "field 'lModeRl'", RelativeLayout.class);
    target.lPeopleTv = Utils.findRequiredViewAsType(source, R.id.ledger_people_tv, "field 'lPeopleTv'", TextView.class);
    target.lDepartmentTv = Utils.findRequiredViewAsType(source, R.id.ledger_department_tv, "field 'lDepartmentTv'", TextView.class);
    target.lStartTimeTv = Utils.findRequiredViewAsType(source, R.id.ledger_start_time_tv, "field 'lStartTimeTv'", TextView.class);
    target.lEndTimeTv = Utils.findRequiredViewAsType(source, R.id.ledger_end_time_tv, "field 'lEndTimeTv'", TextView.class);
    // The object name field must be an EditTextWithDelNormal in the layout; a plain EditText would
    // fail this lookup.
    target.lObjectEtv = Utils.findRequiredViewAsType(source, R.id.ledger_object_etv, "field 'lObjectEtv'", EditTextWithDelNormal.class);
    target.lObjectCategoryTv = Utils.findRequiredViewAsType(source, R.id.ledger_object_category_tv, "field 'lObjectCategoryTv'", TextView.class);
    target.lModeTv = Utils.findRequiredViewAsType(source, R.id.ledger_mode_tv, "field 'lModeTv'", TextView.class);
    target.lResultRv = Utils.findRequiredViewAsType(source, R.id.ledger_result_rv, "field 'lResultRv'", RecyclerView.class);
    target.lQueryTv = Utils.findRequiredViewAsType(source, R.id.ledger_query_tv, "field 'lQueryTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is kept in a local so the fields can still be cleared after this.target is set
    // to null.
    AccountListActivity target = this.target;
    // Calling unbind() twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, reading any of these fields from the activity gives null.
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
