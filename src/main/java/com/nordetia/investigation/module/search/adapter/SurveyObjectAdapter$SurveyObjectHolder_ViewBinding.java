/*
 * Attaches the name container and name text of a SurveyObjectAdapter row holder to its fields by
 * resource id, and detaches them in unbind. Construction throws on a missing id or a wrong view
 * class. unbind may run only once, since a second call finds target null and throws.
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

public class SurveyObjectAdapter$SurveyObjectHolder_ViewBinding implements Unbinder {
  private SurveyObjectAdapter.SurveyObjectHolder target;

  @UiThread
  public SurveyObjectAdapter$SurveyObjectHolder_ViewBinding(
      SurveyObjectAdapter.SurveyObjectHolder target, View source) {
    this.target = target;

    target.accountNameRl = Utils.findRequiredViewAsType(source, R.id.account_name_rl, "field 'accountNameRl'", RelativeLayout.class);
    target.accountNameTv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'accountNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyObjectAdapter.SurveyObjectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNameRl = null;
    target.accountNameTv = null;
  }
}
