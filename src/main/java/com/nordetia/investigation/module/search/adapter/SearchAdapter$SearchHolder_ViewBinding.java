/*
 * Fills a SearchAdapter row holder's name container and name text fields from the row view by
 * resource id, and nulls them on unbind. The constructor throws when either view is missing or of
 * another class, and unbind throws once the target is already cleared.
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

public class SearchAdapter$SearchHolder_ViewBinding implements Unbinder {
  private SearchAdapter.SearchHolder target;

  @UiThread
  public SearchAdapter$SearchHolder_ViewBinding(SearchAdapter.SearchHolder target, View source) {
    this.target = target;

    target.aNameRl = Utils.findRequiredViewAsType(source, R.id.account_name_rl, "field 'aNameRl'", RelativeLayout.class);
    target.aNameTv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'aNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aNameRl = null;
    target.aNameTv = null;
  }
}
