/*
 * Wires the two view fields of HomeGridAdapter.GridHolder to children of a row view and clears
 * them again. The constructor does the lookups, and unbind may run once only: it drops the held
 * target, so a second call throws.
 */
package com.nordetia.investigation.module.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class HomeGridAdapter$GridHolder_ViewBinding implements Unbinder {
  private HomeGridAdapter.GridHolder target;

  @UiThread
  public HomeGridAdapter$GridHolder_ViewBinding(HomeGridAdapter.GridHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the row or the view has
    // another type.
    target.itemMenuIv = Utils.findRequiredViewAsType(source, R.id.item_menu_iv, "field 'itemMenuIv'", ImageView.class);
    target.itemMenuNameTv = Utils.findRequiredViewAsType(source, R.id.item_menu_name_tv, "field 'itemMenuNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGridAdapter.GridHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMenuIv = null;
    target.itemMenuNameTv = null;
  }
}
