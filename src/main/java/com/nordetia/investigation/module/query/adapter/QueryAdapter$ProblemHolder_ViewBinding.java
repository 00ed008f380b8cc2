/*
 * Binds seven TextViews of a ProblemHolder by id from its item view, from the survey code to the
 * status label, and nulls them all on unbind. setProblemView writes into these fields, so each one
 * must be found before data is bound to the holder.
 */
package com.nordetia.investigation.module.query.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class QueryAdapter$ProblemHolder_ViewBinding implements Unbinder {
  private QueryAdapter.ProblemHolder target;

  @UiThread
  public QueryAdapter$ProblemHolder_ViewBinding(QueryAdapter.ProblemHolder target, View source) {
    this.target = target;

    // Every lookup here is required: an id absent from the inflated layout, or a view that is not
    // a TextView, throws instead of leaving the field null.
    target.nNoTv = Utils.findRequiredViewAsType(source, R.id.number_no_tv, "field 'nNoTv'", TextView.class);
    target.iSubjectTv = Utils.findRequiredViewAsType(source, R.id.investigation_subject_tv, "field 'iSubjectTv'", TextView.class);
    target.iTimeTv = Utils.findRequiredViewAsType(source, R.id.investigation_time_tv, "field 'iTimeTv'", TextView.class);
    target.iObjectTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_tv, "field 'iObjectTv'", TextView.class);
    target.pTypeTv = Utils.findRequiredViewAsType(source, R.id.problem_type_tv, "field 'pTypeTv'", TextView.class);
    target.opinionTv = Utils.findRequiredViewAsType(source, R.id.opinion_tv, "field 'opinionTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryAdapter.ProblemHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nNoTv = null;
    target.iSubjectTv = null;
    target.iTimeTv = null;
    target.iObjectTv = null;
    target.pTypeTv = null;
    target.opinionTv = null;
    target.statusTv = null;
  }
}
