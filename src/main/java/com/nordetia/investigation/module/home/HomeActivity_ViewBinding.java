/*
 * Binds HomeActivity's eight view fields to views found in a root view and clears them again. Each
 * lookup throws if its id is missing or the view has a different class, so the layout must contain
 * all eight ids with matching types. A binding holds its activity until unbind, which may be
 * called once.
 */
package com.nordetia.investigation.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // The decor view is the default root, so the content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The quoted field name only feeds the error text when a lookup fails.
    target.homeDrawerLayout = Utils.findRequiredViewAsType(source, R.id.home_drawer_layout, "field 'homeDrawerLayout'", DrawerLayout.class);
    target.homeMenuRv = Utils.findRequiredViewAsType(source, R.id.home_menu_rv, "field 'homeMenuRv'", RecyclerView.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", LinearLayout.class);
    target.homeUserCenterTv = Utils.findRequiredViewAsType(source, R.id.home_user_center_tv, "field 'homeUserCenterTv'", TextView.class);
    target.homeUpdatePasswordTv = Utils.findRequiredViewAsType(source, R.id.home_update_password_tv, "field 'homeUpdatePasswordTv'", TextView.class);
    target.homeLogoutTv = Utils.findRequiredViewAsType(source, R.id.home_logout_tv, "field 'homeLogoutTv'", TextView.class);
    target.homeNameTv = Utils.findRequiredViewAsType(source, R.id.home_name_tv, "field 'homeNameTv'", TextView.class);
    target.homeMenuLl = Utils.findRequiredViewAsType(source, R.id.home_menu_ll, "field 'homeMenuLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Target is null after the first unbind, so a repeat call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets, any HomeActivity code that reads these fields gets null.
    target.homeDrawerLayout = null;
    target.homeMenuRv = null;
    target.drawerContent = null;
    target.homeUserCenterTv = null;
    target.homeUpdatePasswordTv = null;
    target.homeLogoutTv = null;
    target.homeNameTv = null;
    target.homeMenuLl = null;
  }
}
