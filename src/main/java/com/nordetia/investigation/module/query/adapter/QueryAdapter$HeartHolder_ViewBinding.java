/*
 * Looks up four TextViews in a HeartHolder's item view and assigns them to its fields, then nulls
 * those fields on unbind. The ids match the ledger binding, because the adapter inflates the
 * ledger layout for both holders.
 */
package com.nordetia.investigation.module.query.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class QueryAdapter$HeartHolder_ViewBinding implements Unbinder {
  private QueryAdapter.HeartHolder target;

  @UiThread
  public QueryAdapter$HeartHolder_ViewBinding(QueryAdapter.HeartHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView; the quoted field name
    // goes into that error message.
    target.iPeopleTv = Utils.findRequiredViewAsType(source, R.id.investigation_people_tv, "field 'iPeopleTv'", TextView.class);
    target.iTimeTv = Utils.findRequiredViewAsType(source, R.id.investigation_time_tv, "field 'iTimeTv'", TextView.class);
    target.iObjectTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_tv, "field 'iObjectTv'", TextView.class);
    target.iTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_type_tv, "field 'iTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueryAdapter.HeartHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iPeopleTv = null;
    target.iTimeTv = null;
    target.iObjectTv = null;
    target.iTypeTv = null;
  }
}
