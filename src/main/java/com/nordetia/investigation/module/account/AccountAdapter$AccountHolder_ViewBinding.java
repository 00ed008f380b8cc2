/*
 * Binds and releases the four views of an AccountAdapter.AccountHolder. The constructor looks each
 * view up by id in the row view and writes it into the holder's fields, and unbind sets those
 * fields back to null.
 */
package com.nordetia.investigation.module.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class AccountAdapter$AccountHolder_ViewBinding implements Unbinder {
  private AccountAdapter.AccountHolder target;

  @UiThread
  public AccountAdapter$AccountHolder_ViewBinding(AccountAdapter.AccountHolder target,
      View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, naming the field, if the id is absent or the
    // view has another type, so a layout change surfaces as soon as a row is bound.
    target.accountNameRl = Utils.findRequiredViewAsType(source, R.id.account_name_rl, "field 'accountNameRl'", RelativeLayout.class);
    target.aTimeTv = Utils.findRequiredViewAsType(source, R.id.account_time_tv, "field 'aTimeTv'", TextView.class);
    target.aPeopleTv = Utils.findRequiredViewAsType(source, R.id.account_people_tv, "field 'aPeopleTv'", TextView.class);
    target.aCoverPeopleTv = Utils.findRequiredViewAsType(source, R.id.account_cover_people_tv, "field 'aCoverPeopleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAdapter.AccountHolder target = this.target;
    // A second unbind throws, because target is cleared before the holder's fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountNameRl = null;
    target.aTimeTv = null;
    target.aPeopleTv = null;
    target.aCoverPeopleTv = null;
  }
}
