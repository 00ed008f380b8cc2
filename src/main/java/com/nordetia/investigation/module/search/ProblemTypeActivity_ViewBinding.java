/*
 * Binds the back area, title and problem type list of ProblemTypeActivity by id, throwing with the
 * field name if one is missing or of another class, and nulls them again on a single allowed
 * unbind.
 */
package com.nordetia.investigation.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class ProblemTypeActivity_ViewBinding implements Unbinder {
  private ProblemTypeActivity target;

  @UiThread
  public ProblemTypeActivity_ViewBinding(ProblemTypeActivity target) {
    // Uses the decor view as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemTypeActivity_ViewBinding(ProblemTypeActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.pTypeRv = Utils.findRequiredViewAsType(source, R.id.problem_type_rv, "field 'pTypeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemTypeActivity target = this.target;
    // target doubles as the bound flag; null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.pTypeRv = null;
  }
}
