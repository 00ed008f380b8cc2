/*
 * Binds SurveyTypeActivity's four view fields by id on construction and clears them in unbind.
 * Every lookup is required: a missing id or a view of another type throws, naming the field.
 * unbind works once; calling it again throws IllegalStateException, because target is set to null
 * first.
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

public class SurveyTypeActivity_ViewBinding implements Unbinder {
  private SurveyTypeActivity target;

  @UiThread
  public SurveyTypeActivity_ViewBinding(SurveyTypeActivity target) {
    // The window's decor view is the search root, so the activity's layout must be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyTypeActivity_ViewBinding(SurveyTypeActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.sTypeRv = Utils.findRequiredViewAsType(source, R.id.survey_type_rv, "field 'sTypeRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.rightText = null;
    target.sTypeRv = null;
  }
}
