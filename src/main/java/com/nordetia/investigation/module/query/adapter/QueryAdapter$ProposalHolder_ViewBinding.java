/*
 * Binds the six TextViews of a ProposalHolder and nulls them on unbind: the four it shares with
 * the ledger row, plus the proposal status and advice department views. setProposalView relies on
 * all six being set.
 */
package com.nordetia.investigation.module.query.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class QueryAdapter$ProposalHolder_ViewBinding implements Unbinder {
  private QueryAdapter.ProposalHolder target;

  @UiThread
  public QueryAdapter$ProposalHolder_ViewBinding(QueryAdapter.ProposalHolder target, View source) {
    this.target = target;

    target.iPeopleTv = Utils.findRequiredViewAsType(source, R.id.investigation_people_tv, "field 'iPeopleTv'", TextView.class);
    target.iTimeTv = Utils.findRequiredViewAsType(source, R.id.investigation_time_tv, "field 'iTimeTv'", TextView.class);
    target.iObjectTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_tv, "field 'iObjectTv'", TextView.class);
    target.iTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_type_tv, "field 'iTypeTv'", TextView.class);
    // These last two lookups set this holder apart from the ledger one; a missing id throws rather
    // than leaving a null field.
    target.pStatusTv = Utils.findRequiredViewAsType(source, R.id.proposal_status_tv, "field 'pStatusTv'", TextView.class);
    target.aSubjectTv = Utils.findRequiredViewAsType(source, R.id.adopt_subject_tv, "field 'aSubjectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryAdapter.ProposalHolder target = this.target;
    // Target is cleared before the fields, so a repeat call throws at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iPeopleTv = null;
    target.iTimeTv = null;
    target.iObjectTv = null;
    target.iTypeTv = null;
    target.pStatusTv = null;
    target.aSubjectTv = null;
  }
}
