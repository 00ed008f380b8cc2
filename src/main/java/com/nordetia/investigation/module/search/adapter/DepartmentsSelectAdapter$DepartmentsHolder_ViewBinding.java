/*
 * Connects the four views of a DepartmentsSelectAdapter row holder, including the checkbox it
 * listens to, to the holder's fields by resource id. The constructor must run before the holder
 * touches aSelectCb. unbind later nulls every field and may be called only once.
 */
package com.nordetia.investigation.module.search.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class DepartmentsSelectAdapter$DepartmentsHolder_ViewBinding implements Unbinder {
  private DepartmentsSelectAdapter.DepartmentsHolder target;

  @UiThread
  public DepartmentsSelectAdapter$DepartmentsHolder_ViewBinding(
      DepartmentsSelectAdapter.DepartmentsHolder target, View source) {
    this.target = target;

    // Throws when the id is missing from source or names a view of another class, instead of
    // leaving a null field.
    target.aSelectCb = Utils.findRequiredViewAsType(source, R.id.account_select_cb, "field 'aSelectCb'", CheckBox.class);
    target.aNameRl = Utils.findRequiredViewAsType(source, R.id.account_name_rl, "field 'aNameRl'", RelativeLayout.class);
    target.aNameTv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'aNameTv'", TextView.class);
    target.aView = Utils.findRequiredView(source, R.id.account_view, "field 'aView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentsSelectAdapter.DepartmentsHolder target = this.target;
    // Throws on a repeated unbind because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aSelectCb = null;
    target.aNameRl = null;
    target.aNameTv = null;
    target.aView = null;
  }
}
