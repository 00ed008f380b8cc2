/*
 * Butter Knife binding that fills the message dialog's title, button, text, edit and container
 * fields from the given root view, and clears every one of them on unbind.
 */
package com.nordetia.investigation.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  @UiThread
  public MessageDialog_ViewBinding(MessageDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails with an exception
    // naming the field, so the layout must contain all ten views.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirmButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelButton'", Button.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentView'", TextView.class);
    target.editTextView = Utils.findRequiredViewAsType(source, R.id.edit, "field 'editTextView'", EditText.class);
    // The divider is kept as a plain View, so no class check is made.
    target.buttonDividerView = Utils.findRequiredView(source, R.id.button_divider, "field 'buttonDividerView'");
    target.textContainer = Utils.findRequiredViewAsType(source, R.id.text_container, "field 'textContainer'", LinearLayout.class);
    target.listContainer = Utils.findRequiredViewAsType(source, R.id.list_container, "field 'listContainer'", LinearLayout.class);
    target.editContainer = Utils.findRequiredViewAsType(source, R.id.edit_container, "field 'editContainer'", LinearLayout.class);
    target.customContainer = Utils.findRequiredViewAsType(source, R.id.custom_container, "field 'customContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws at the check above instead of
    // clearing again.
    this.target = null;

    // Nulling the fields drops the dialog's references to the views so they can be collected with
    // the layout.
    target.titleView = null;
    target.confirmButton = null;
    target.cancelButton = null;
    target.contentView = null;
    target.editTextView = null;
    target.buttonDividerView = null;
    target.textContainer = null;
    target.listContainer = null;
    target.editContainer = null;
    target.customContainer = null;
  }
}
