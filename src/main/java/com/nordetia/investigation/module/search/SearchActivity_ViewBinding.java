/*
 * Connects SearchActivity's six bound view fields to views found by id, and clears them again in
 * unbind. Each lookup goes through Utils.findRequiredViewAsType. It throws, naming the field, if
 * the id is missing from the layout or the view has another type. unbind works only once.
 */
package com.nordetia.investigation.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelor.frame.tool.widget.customtext.edittextview.EditTextWithDelNormal;
import com.nordetia.investigation.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // With no source view given, the search starts at the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.searchEtwd = Utils.findRequiredViewAsType(source, R.id.search_etwd, "field 'searchEtwd'", EditTextWithDelNormal.class);
    target.searchListRv = Utils.findRequiredViewAsType(source, R.id.search_list_rv, "field 'searchListRv'", RecyclerView.class);
    target.itemNameLl = Utils.findRequiredViewAsType(source, R.id.item_name_ll, "field 'itemNameLl'", LinearLayout.class);
    target.itemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'itemNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind already ran. Clearing target before the fields makes a second
    // call fail with IllegalStateException instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.searchEtwd = null;
    target.searchListRv = null;
    target.itemNameLl = null;
    target.itemNameTv = null;
  }
}
