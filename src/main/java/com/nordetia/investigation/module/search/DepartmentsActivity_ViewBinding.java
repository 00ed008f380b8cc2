/*
 * Finds the toolbar, list, confirm text, search row and search box of the department screen by id
 * and assigns them to the activity's fields, throwing with the field name if a view is missing or
 * of another class. unbind nulls them again and may run only once.
 */
package com.nordetia.investigation.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelor.frame.tool.widget.customtext.edittextview.EditTextWithDelNormal;
import com.nordetia.investigation.R;

public class DepartmentsActivity_ViewBinding implements Unbinder {
  private DepartmentsActivity target;

  @UiThread
  public DepartmentsActivity_ViewBinding(DepartmentsActivity target) {
    // Uses the decor view as root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentsActivity_ViewBinding(DepartmentsActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.departmentRv = Utils.findRequiredViewAsType(source, R.id.department_rv, "field 'departmentRv'", RecyclerView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    // Bound in every mode although only mode 2 shows this row and the search box, so the layout
    // must always contain both.
    target.departmentLl = Utils.findRequiredViewAsType(source, R.id.department_ll, "field 'departmentLl'", LinearLayout.class);
    target.searchEtwd = Utils.findRequiredViewAsType(source, R.id.search_etwd, "field 'searchEtwd'", EditTextWithDelNormal.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentsActivity target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.departmentRv = null;
    target.rightText = null;
    target.departmentLl = null;
    target.searchEtwd = null;
  }
}
