/*
 * Binds UpdateDialog's four view fields to the views with matching ids in the inflated layout, and
 * clears them again on unbind.
 */
package com.nordetia.investigation.fileuploading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

/**
 * Provides direct reference to each view in the object annotated with @BindView when first
 * argument constructor is called.
 */
public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    @UiThread
    public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType looks each id up in source and casts it to the given class; a
        // view absent from the layout makes binding fail, naming the quoted field in the message.
        target.confirmButton = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'confirmButton'", Button.class);
        target.cancelButton = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'cancelButton'", Button.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentView'", TextView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialog target = this.target;
        // Works once: the target is dropped before clearing, so a second call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmButton = null;
        target.cancelButton = null;
        target.contentView = null;
        target.llTitle = null;
    }
}
