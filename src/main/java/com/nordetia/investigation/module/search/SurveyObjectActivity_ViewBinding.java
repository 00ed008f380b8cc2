/*
 * Assigns SurveyObjectActivity's three bound views by id when constructed, and sets them back to
 * null in unbind. Each lookup throws, naming the field, if the id is absent or the view has
 * another type. A second unbind throws IllegalStateException, because the first one clears target.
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

public class SurveyObjectActivity_ViewBinding implements Unbinder {
  private SurveyObjectActivity target;

  @UiThread
  public SurveyObjectActivity_ViewBinding(SurveyObjectActivity target) {
    // The search starts at the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SurveyObjectActivity_ViewBinding(SurveyObjectActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.surveyObjectRv = Utils.findRequiredViewAsType(source, R.id.survey_object_rv, "field 'surveyObjectRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyObjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.surveyObjectRv = null;
  }
}
