/*
 * Looks up the name container and name text of a ProblemAdapter row holder by resource id and
 * stores them in its fields. unbind nulls them so the holder no longer references the row views.
 * Lookup throws on a missing id or a mismatched class, and unbind throws if called a second time.
 */
package com.nordetia.investigation.module.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class ProblemAdapter$ProblemHolder_ViewBinding implements Unbinder {
  private ProblemAdapter.ProblemHolder target;

  @UiThread
  public ProblemAdapter$ProblemHolder_ViewBinding(ProblemAdapter.ProblemHolder target, View source) {
    this.target = target;

    target.accountNameRl = Utils.findRequiredViewAsType(source, R.id.account_name_rl, "field 'accountNameRl'", RelativeLayout.class);
    target.accountNameTv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'accountNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemAdapter.ProblemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNameRl = null;
    target.accountNameTv = null;
  }
}
