/*
 * Fills the six view fields of MessageQueryActivity by looking each view up by id, and sets them
 * back to null on unbind. The lookup happens once, in construction. unbind may run only once;
 * afterwards the activity's view fields are null.
 */
package com.nordetia.investigation.module.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class MessageQueryActivity_ViewBinding implements Unbinder {
  private MessageQueryActivity target;

  @UiThread
  public MessageQueryActivity_ViewBinding(MessageQueryActivity target) {
    // The one-argument form searches the window's decor view, so it finds the views only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageQueryActivity_ViewBinding(MessageQueryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view is not of the given class, so layout and field types must agree.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.queryLedgerRl = Utils.findRequiredViewAsType(source, R.id.query_ledger_rl, "field 'queryLedgerRl'", RelativeLayout.class);
    target.queryProblemRl = Utils.findRequiredViewAsType(source, R.id.query_problem_rl, "field 'queryProblemRl'", RelativeLayout.class);
    target.queryProposalRl = Utils.findRequiredViewAsType(source, R.id.query_proposal_rl, "field 'queryProposalRl'", RelativeLayout.class);
    target.queryHeartRl = Utils.findRequiredViewAsType(source, R.id.query_heart_rl, "field 'queryHeartRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageQueryActivity target = this.target;
    // A second unbind reaches this throw because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that the check above catches repeated calls.
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.queryLedgerRl = null;
    target.queryProblemRl = null;
    target.queryProposalRl = null;
    target.queryHeartRl = null;
  }
}
