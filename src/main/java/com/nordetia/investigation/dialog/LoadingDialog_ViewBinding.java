/*
 * Butter Knife binding: the constructor finds the required progress view in source and assigns it
 * to the dialog, and unbind clears that field.
 */
package com.nordetia.investigation.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target, View source) {
    this.target = target;

    target.progressVie = Utils.findRequiredViewAsType(source, R.id.progress_vie, "field 'progressVie'", CircleProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind fail at the check above.
    this.target = null;

    target.progressVie = null;
  }
}
