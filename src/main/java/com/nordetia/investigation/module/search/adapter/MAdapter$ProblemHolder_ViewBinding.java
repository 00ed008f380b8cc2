/*
 * Binds the name container and name text of a MAdapter row holder to its fields by resource id,
 * and clears both on unbind. A missing id or a view of the wrong class makes the constructor
 * throw, and a second unbind throws because target is already null.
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

public class MAdapter$ProblemHolder_ViewBinding implements Unbinder {
  private MAdapter.ProblemHolder target;

  @UiThread
  public MAdapter$ProblemHolder_ViewBinding(MAdapter.ProblemHolder target, View source) {
    this.target = target;

    target.accountNameRl = Utils.findRequiredViewAsType(source, R.id.account_name_rl, "field 'accountNameRl'", RelativeLayout.class);
    target.accountNameTv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'accountNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MAdapter.ProblemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNameRl = null;
    target.accountNameTv = null;
  }
}
