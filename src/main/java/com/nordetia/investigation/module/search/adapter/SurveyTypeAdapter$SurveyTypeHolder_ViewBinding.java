/*
 * Connects a survey-type row holder to the three views in its inflated row, and later clears them.
 * The constructor finds each view by id under the given source view and stores it in the holder's
 * fields. unbind nulls those fields and drops the holder reference.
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

public class SurveyTypeAdapter$SurveyTypeHolder_ViewBinding implements Unbinder {
  private SurveyTypeAdapter.SurveyTypeHolder target;

  @UiThread
  public SurveyTypeAdapter$SurveyTypeHolder_ViewBinding(SurveyTypeAdapter.SurveyTypeHolder target,
      View source) {
    this.target = target;

    target.sSelectRl = Utils.findRequiredViewAsType(source, R.id.survey_select_rl, "field 'sSelectRl'", RelativeLayout.class);
    target.sSelectCb = Utils.findRequiredViewAsType(source, R.id.survey_select_cb, "field 'sSelectCb'", CheckBox.class);
    target.sNameTv = Utils.findRequiredViewAsType(source, R.id.survey_name_tv, "field 'sNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SurveyTypeAdapter.SurveyTypeHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sSelectRl = null;
    target.sSelectCb = null;
    target.sNameTv = null;
  }
}
