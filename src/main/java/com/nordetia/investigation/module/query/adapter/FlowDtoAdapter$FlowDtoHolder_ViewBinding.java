/*
 * Butter Knife binding for a flow row holder. The constructor looks up the five TextViews by id
 * and stores them in the holder's fields. unbind nulls those fields and may run only once.
 */
package com.nordetia.investigation.module.query.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class FlowDtoAdapter$FlowDtoHolder_ViewBinding implements Unbinder {
  private FlowDtoAdapter.FlowDtoHolder target;

  @UiThread
  public FlowDtoAdapter$FlowDtoHolder_ViewBinding(FlowDtoAdapter.FlowDtoHolder target,
      View source) {
    this.target = target;

    // The call throws if the id is missing from the layout or is not a TextView. The quoted field
    // name is used in that error message.
    target.dtoIdTv = Utils.findRequiredViewAsType(source, R.id.dto_id_tv, "field 'dtoIdTv'", TextView.class);
    target.dtoCirculationTv = Utils.findRequiredViewAsType(source, R.id.dto_circulation_tv, "field 'dtoCirculationTv'", TextView.class);
    target.dtoDepartmentsTv = Utils.findRequiredViewAsType(source, R.id.dto_departments_tv, "field 'dtoDepartmentsTv'", TextView.class);
    target.dtoAgentTv = Utils.findRequiredViewAsType(source, R.id.dto_agent_tv, "field 'dtoAgentTv'", TextView.class);
    target.dtoDataTv = Utils.findRequiredViewAsType(source, R.id.dto_data_tv, "field 'dtoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowDtoAdapter.FlowDtoHolder target = this.target;
    // A second unbind call fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds the holder even while its
    // fields are being nulled.
    this.target = null;

    target.dtoIdTv = null;
    target.dtoCirculationTv = null;
    target.dtoDepartmentsTv = null;
    target.dtoAgentTv = null;
    target.dtoDataTv = null;
  }
}
