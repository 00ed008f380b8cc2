/*
 * Connects each @BindView field of ProposalInputActivity to its view in the layout and releases
 * those views again. The one-argument constructor searches the activity's decor view, the
 * two-argument one searches any given root, and unbind nulls every field so the activity no longer
 * refers to them.
 */
package com.nordetia.investigation.module.proposal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class ProposalInputActivity_ViewBinding implements Unbinder {
    private ProposalInputActivity target;

    @UiThread
    public ProposalInputActivity_ViewBinding(ProposalInputActivity target) {
        // Uses the window's decor view as the search root, so the activity's content layout must
        // be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProposalInputActivity_ViewBinding(ProposalInputActivity target, View source) {
        this.target = target;

        // Each lookup names the field it fills, so a missing or wrongly typed view reports which
        // binding failed instead of leaving a null field. The ids and types here must match the
        // @BindView annotations on the activity.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.rightImageLl = Utils.findRequiredViewAsType(source, R.id.right_image_ll, "field 'rightImageLl'", LinearLayout.class);
        target.iTimeRl = Utils.findRequiredViewAsType(source, R.id.investigation_time_rl, "field 'iTimeRl'", RelativeLayout.class);
        target.iObjectRl = Utils.findRequiredViewAsType(source, R.id.investigation_object_rl, "field 'iObjectRl'", RelativeLayout.class);
        target.iObjectTypeRl = Utils.findRequiredViewAsType(source, R.id.investigation_object_type_rl, "field 'iObjectTypeRl'", RelativeLayout.class);
        target.iTypeRl = Utils.findRequiredViewAsType(source, R.id.investigation_type_rl, "field 'iTypeRl'", RelativeLayout.class);
        target.pAdoptRl = Utils.findRequiredViewAsType(source, R.id.proposal_adopt_rl, "field 'pAdoptRl'", RelativeLayout.class);
        target.iPeopleTv = Utils.findRequiredViewAsType(source, R.id.investigation_people_tv, "field 'iPeopleTv'", TextView.class);
        target.iDepartmentTv = Utils.findRequiredViewAsType(source, R.id.investigation_department_tv, "field 'iDepartmentTv'", TextView.class);
        target.iTimeTv = Utils.findRequiredViewAsType(source, R.id.investigation_time_tv, "field 'iTimeTv'", TextView.class);
        target.iAddressEtv = Utils.findRequiredViewAsType(source, R.id.investigation_address_tv, "field 'iAddressEtv'", EditText.class);
        target.iAccompanyingEtv = Utils.findRequiredViewAsType(source, R.id.investigation_accompanying_tv, "field 'iAccompanyingEtv'", EditText.class);
        target.iObjectTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_tv, "field 'iObjectTv'", TextView.class);
        target.iObjectTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_type_tv, "field 'iObjectTypeTv'", TextView.class);
        target.iTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_type_tv, "field 'iTypeTv'", TextView.class);
        target.pAdoptTv = Utils.findRequiredViewAsType(source, R.id.proposal_adopt_tv, "field 'pAdoptTv'", TextView.class);
        target.iContentEtv = Utils.findRequiredViewAsType(source, R.id.iproposal_content_tv, "field 'iContentEtv'", EditText.class);
        target.iSaveTv = Utils.findRequiredViewAsType(source, R.id.iproposal_save_tv, "field 'iSaveTv'", TextView.class);
        target.iproposalImageRv = Utils.findRequiredViewAsType(source, R.id.iproposal_image_rv, "field 'iproposalImageRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProposalInputActivity target = this.target;
        // A second unbind throws. The target is dropped before the fields are cleared, so the
        // binder lets go of the activity first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this every bound field reads null, so any later access from the activity must
        // allow for that.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.rightImageLl = null;
        target.iTimeRl = null;
        target.iObjectRl = null;
        target.iObjectTypeRl = null;
        target.iTypeRl = null;
        target.pAdoptRl = null;
        target.iPeopleTv = null;
        target.iDepartmentTv = null;
        target.iTimeTv = null;
        target.iAddressEtv = null;
        target.iAccompanyingEtv = null;
        target.iObjectTv = null;
        target.iObjectTypeTv = null;
        target.iTypeTv = null;
        target.pAdoptTv = null;
        target.iContentEtv = null;
        target.iSaveTv = null;
        target.iproposalImageRv = null;
    }
}
