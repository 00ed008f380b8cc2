/*
 * Finds each view the query-details screen needs by resource ID and stores it in the matching
 * field of a QueryDetailsActivity, then clears those same fields when unbinding. The constructors
 * do all the lookup work: the one-argument form passes the window's decor view to the two-argument
 * form as the root to search. The binder keeps the activity in its target field so that unbind can
 * reach it later and can detect a repeated call. The expected order is to construct the binder,
 * then call unbind once, both on the UI thread.
 */
package com.nordetia.investigation.module.query;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can hold this object and call unbind when its
 * views are torn down.
 */
public class QueryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here tells unbind that the bindings
   * were already released.
   */
  private QueryDetailsActivity target;

  /**
   * Marked UiThread because every lookup walks the live view hierarchy, which Android expects to
   * be touched only from the main thread.
   */
  @UiThread
  public QueryDetailsActivity_ViewBinding(QueryDetailsActivity target) {
    // The search starts at the decor view, so the activity's content layout must already be
    // inflated, for example after setContentView, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueryDetailsActivity_ViewBinding(QueryDetailsActivity target, View source) {
    // If any lookup below throws, the constructor fails and no binder is returned, so there is
    // nothing left for the caller to unbind.
    this.target = target;

    // Each findRequiredViewAsType fails with an exception whose message contains the quoted field
    // text if the ID is missing under source or the view is not of the given class. The layout
    // must therefore contain every ID below, and the fields must be assignable from this package.
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.experienceLl = Utils.findRequiredViewAsType(source, R.id.experience_ll, "field 'experienceLl'", LinearLayout.class);
    target.proposalLl = Utils.findRequiredViewAsType(source, R.id.proposal_ll, "field 'proposalLl'", LinearLayout.class);
    target.problemLl = Utils.findRequiredViewAsType(source, R.id.problem_ll, "field 'problemLl'", LinearLayout.class);
    // Plain findRequiredView takes no class argument, so any View type satisfies this field;
    // iAccompanyingView and iStatusView below are bound the same way.
    target.iAddressView = Utils.findRequiredView(source, R.id.investigation_address_view, "field 'iAddressView'");
    target.iAccompanyingView = Utils.findRequiredView(source, R.id.investigation_accompanying_view, "field 'iAccompanyingView'");
    target.iAddressRl = Utils.findRequiredViewAsType(source, R.id.investigation_address_rl, "field 'iAddressRl'", RelativeLayout.class);
    target.iAccompanyingRl = Utils.findRequiredViewAsType(source, R.id.investigation_accompanying_rl, "field 'iAccompanyingRl'", RelativeLayout.class);
    target.iContentRl = Utils.findRequiredViewAsType(source, R.id.investigation_content_rl, "field 'iContentRl'", RelativeLayout.class);
    target.iPeopleTv = Utils.findRequiredViewAsType(source, R.id.investigation_people_tv, "field 'iPeopleTv'", TextView.class);
    target.iDepartmentTv = Utils.findRequiredViewAsType(source, R.id.investigation_department_tv, "field 'iDepartmentTv'", TextView.class);
    target.iTimeTv = Utils.findRequiredViewAsType(source, R.id.investigation_time_tv, "field 'iTimeTv'", TextView.class);
    target.iAddressTv = Utils.findRequiredViewAsType(source, R.id.investigation_address_tv, "field 'iAddressTv'", TextView.class);
    target.iAccompanyingTv = Utils.findRequiredViewAsType(source, R.id.investigation_accompanying_tv, "field 'iAccompanyingTv'", TextView.class);
    target.iObjectTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_tv, "field 'iObjectTv'", TextView.class);
    target.iObjectTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_type_tv, "field 'iObjectTypeTv'", TextView.class);
    target.iTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_type_tv, "field 'iTypeTv'", TextView.class);
    target.iStatusTv = Utils.findRequiredViewAsType(source, R.id.investigation_status_tv, "field 'iStatusTv'", TextView.class);
    target.iContentTv = Utils.findRequiredViewAsType(source, R.id.investigation_content_tv, "field 'iContentTv'", TextView.class);
    target.iStatusView = Utils.findRequiredView(source, R.id.investigation_status_view, "field 'iStatusView'");
    target.iStatusRl = Utils.findRequiredViewAsType(source, R.id.investigation_status_rl, "field 'iStatusRl'", RelativeLayout.class);
    target.eContentTv = Utils.findRequiredViewAsType(source, R.id.experience_content_tv, "field 'eContentTv'", TextView.class);
    target.pAdoptTv = Utils.findRequiredViewAsType(source, R.id.proposal_adopt_tv, "field 'pAdoptTv'", TextView.class);
    target.iproposalContentTv = Utils.findRequiredViewAsType(source, R.id.iproposal_content_tv, "field 'iproposalContentTv'", TextView.class);
    target.dtoProposalTv = Utils.findRequiredViewAsType(source, R.id.dto_proposal_tv, "field 'dtoProposalTv'", TextView.class);
    // Only the RecyclerView widget is bound here; no adapter or layout manager is attached at this
    // point.
    target.list_dto_proposal_rv = Utils.findRequiredViewAsType(source, R.id.list_dto_proposal_rv, "field 'list_dto_proposal_rv'", RecyclerView.class);
    target.pCategoryTv = Utils.findRequiredViewAsType(source, R.id.problem_category_tv, "field 'pCategoryTv'", TextView.class);
    target.pSummaryTv = Utils.findRequiredViewAsType(source, R.id.problem_summary_tv, "field 'pSummaryTv'", TextView.class);
    target.pDescriptionEtv = Utils.findRequiredViewAsType(source, R.id.problem_description_tv, "field 'pDescriptionEtv'", TextView.class);
    target.sMeasuresTv = Utils.findRequiredViewAsType(source, R.id.solve_measures_tv, "field 'sMeasuresTv'", TextView.class);
    target.sResultTv = Utils.findRequiredViewAsType(source, R.id.solve_result_tv, "field 'sResultTv'", TextView.class);
    target.sDateTv = Utils.findRequiredViewAsType(source, R.id.solve_date_tv, "field 'sDateTv'", TextView.class);
    target.sFeedbackTv = Utils.findRequiredViewAsType(source, R.id.solve_feedback_tv, "field 'sFeedbackTv'", TextView.class);
    // This ID must resolve to a RelativeLayout, while the next three must be LinearLayouts.
    // Changing only the layout tag, or only the field type, makes construction throw on this line.
    target.quyuOneLl = Utils.findRequiredViewAsType(source, R.id.quyu_one_ll, "field 'quyuOneLl'", RelativeLayout.class);
    target.quyuTwoLl = Utils.findRequiredViewAsType(source, R.id.quyu_two_ll, "field 'quyuTwoLl'", LinearLayout.class);
    target.quyuThreeLl = Utils.findRequiredViewAsType(source, R.id.quyu_three_ll, "field 'quyuThreeLl'", LinearLayout.class);
    target.quyuFourLl = Utils.findRequiredViewAsType(source, R.id.quyu_four_ll, "field 'quyuFourLl'", LinearLayout.class);
    target.sPreliminaryTv = Utils.findRequiredViewAsType(source, R.id.solve_preliminary_tv, "field 'sPreliminaryTv'", TextView.class);
    target.sDeliveryTv = Utils.findRequiredViewAsType(source, R.id.solve_delivery_tv, "field 'sDeliveryTv'", TextView.class);
    target.sCopyTv = Utils.findRequiredViewAsType(source, R.id.solve_copy_tv, "field 'sCopyTv'", TextView.class);
    target.sSetUpTv = Utils.findRequiredViewAsType(source, R.id.solve_set_up_tv, "field 'sSetUpTv'", TextView.class);
    target.sGroupTv = Utils.findRequiredViewAsType(source, R.id.solve_group_tv, "field 'sGroupTv'", TextView.class);
    target.sRemarksTv = Utils.findRequiredViewAsType(source, R.id.solve_remarks_tv, "field 'sRemarksTv'", TextView.class);
    target.fCompanyTv = Utils.findRequiredViewAsType(source, R.id.fill_company_tv, "field 'fCompanyTv'", TextView.class);
    target.fPeopleTv = Utils.findRequiredViewAsType(source, R.id.fill_people_tv, "field 'fPeopleTv'", TextView.class);
    target.fContactTelephoneTv = Utils.findRequiredViewAsType(source, R.id.fill_contact_telephone_tv, "field 'fContactTelephoneTv'", TextView.class);
    target.fDateTv = Utils.findRequiredViewAsType(source, R.id.fill_date_tv, "field 'fDateTv'", TextView.class);
    // Like the other RecyclerView fields, this one is the widget itself, with nothing attached;
    // the code that fills it must run after construction.
    target.listDtoRv = Utils.findRequiredViewAsType(source, R.id.list_dto_rv, "field 'listDtoRv'", RecyclerView.class);
    target.dtoTv = Utils.findRequiredViewAsType(source, R.id.dto_tv, "field 'dtoTv'", TextView.class);
    target.layoutImageRv = Utils.findRequiredViewAsType(source, R.id.layout_image_rv, "field 'layoutImageRv'", RecyclerView.class);
    target.subject_ll = Utils.findRequiredViewAsType(source, R.id.subject_ll, "field 'subject_ll'", LinearLayout.class);
    target.people_ll = Utils.findRequiredViewAsType(source, R.id.people_ll, "field 'people_ll'", LinearLayout.class);
    target.address_ll = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'address_ll'", LinearLayout.class);
    target.object_contacts_ll = Utils.findRequiredViewAsType(source, R.id.object_contacts_ll, "field 'object_contacts_ll'", LinearLayout.class);
    target.bianhaoTv = Utils.findRequiredViewAsType(source, R.id.bianhao_tv, "field 'bianhaoTv'", TextView.class);
    target.iSubjectTv = Utils.findRequiredViewAsType(source, R.id.investigation_subject_tv, "field 'iSubjectTv'", TextView.class);
    target.iSubjectContactsTv = Utils.findRequiredViewAsType(source, R.id.investigation_subject_contacts_tv, "field 'iSubjectContactsTv'", TextView.class);
    target.iSubjectContactsTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_subject_contacts_type_tv, "field 'iSubjectContactsTypeTv'", TextView.class);
    target.iObjectContactsTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_contacts_tv, "field 'iObjectContactsTv'", TextView.class);
    target.iObjectContactsTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_contacts_type_tv, "field 'iObjectContactsTypeTv'", TextView.class);
  }

  /**
   * Because of CallSuper, a subclass that overrides this must call super, so the fields assigned
   * in the constructor are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local because the field is nulled before the views are cleared, and the local is
    // still needed to reach them.
    QueryDetailsActivity target = this.target;
    // A repeated call throws instead of doing nothing; for example, calling unbind twice raises
    // IllegalStateException on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the views are cleared, so any later call to unbind hits the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order. A field added
    // there needs a matching line here, or the activity keeps a reference to that view after
    // unbind.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.experienceLl = null;
    target.proposalLl = null;
    target.problemLl = null;
    target.iAddressView = null;
    target.iAccompanyingView = null;
    target.iAddressRl = null;
    target.iAccompanyingRl = null;
    target.iContentRl = null;
    target.iPeopleTv = null;
    target.iDepartmentTv = null;
    target.iTimeTv = null;
    target.iAddressTv = null;
    target.iAccompanyingTv = null;
    target.iObjectTv = null;
    target.iObjectTypeTv = null;
    target.iTypeTv = null;
    target.iStatusTv = null;
    target.iContentTv = null;
    target.iStatusView = null;
    target.iStatusRl = null;
    target.eContentTv = null;
    target.pAdoptTv = null;
    target.iproposalContentTv = null;
    target.dtoProposalTv = null;
    target.list_dto_proposal_rv = null;
    target.pCategoryTv = null;
    target.pSummaryTv = null;
    target.pDescriptionEtv = null;
    target.sMeasuresTv = null;
    target.sResultTv = null;
    target.sDateTv = null;
    target.sFeedbackTv = null;
    target.quyuOneLl = null;
    target.quyuTwoLl = null;
    target.quyuThreeLl = null;
    target.quyuFourLl = null;
    target.sPreliminaryTv = null;
    target.sDeliveryTv = null;
    target.sCopyTv = null;
    target.sSetUpTv = null;
    target.sGroupTv = null;
    target.sRemarksTv = null;
    target.fCompanyTv = null;
    target.fPeopleTv = null;
    target.fContactTelephoneTv = null;
    target.fDateTv = null;
    target.listDtoRv = null;
    target.dtoTv = null;
    target.layoutImageRv = null;
    target.subject_ll = null;
    target.people_ll = null;
    target.address_ll = null;
    target.object_contacts_ll = null;
    target.bianhaoTv = null;
    target.iSubjectTv = null;
    target.iSubjectContactsTv = null;
    target.iSubjectContactsTypeTv = null;
    target.iObjectContactsTv = null;
    target.iObjectContactsTypeTv = null;
  }
}
