/*
 * Wires the four views of a DepartmentsAdapter row holder to its fields by resource id and
 * releases them again. The constructor fills the holder's fields from the inflated row, and unbind
 * clears them so the holder stops referencing those views.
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

public class DepartmentsAdapter$DepartmentsHolder_ViewBinding implements Unbinder {
  private DepartmentsAdapter.DepartmentsHolder target;

  @UiThread
  public DepartmentsAdapter$DepartmentsHolder_ViewBinding(DepartmentsAdapter.DepartmentsHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of another class, instead
    // of leaving a null field; the quoted field name only labels that error.
    target.aSelectCb = Utils.findRequiredViewAsType(source, R.id.account_select_cb, "field 'aSelectCb'", CheckBox.class);
    target.aNameRl = Utils.findRequiredViewAsType(source, R.id.account_name_rl, "field 'aNameRl'", RelativeLayout.class);
    target.aNameTv = Utils.findRequiredViewAsType(source, R.id.account_name_tv, "field 'aNameTv'", TextView.class);
    target.aView = Utils.findRequiredView(source, R.id.account_view, "field 'aView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentsAdapter.DepartmentsHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aSelectCb = null;
    target.aNameRl = null;
    target.aNameTv = null;
    target.aView = null;
  }
}
