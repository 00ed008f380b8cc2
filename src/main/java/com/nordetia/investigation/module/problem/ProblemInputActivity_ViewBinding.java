/*
 * Binds the view fields of ProblemInputActivity to views in its layout and later releases them,
 * following the ButterKnife Unbinder pattern. A constructor looks up each view by resource id,
 * casts it to the requested widget class and stores it straight into the activity's field. Those
 * fields must therefore be non-private and declared as that class or a supertype. unbind reverses
 * this by dropping the activity reference and setting every field it bound back to null. The two
 * field lists must be kept in step: a field that is bound but not cleared stays reachable from the
 * activity after unbinding.
 */
package com.nordetia.investigation.module.problem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nordetia.investigation.R;

public class ProblemInputActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind, and a null value is
     * how unbind detects a second call.
     */
    private ProblemInputActivity target;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity has set
     * its content view; otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public ProblemInputActivity_ViewBinding(ProblemInputActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root to search, so these bindings can run against any view that contains the
     * form's layout, not only the window.
     */
    @UiThread
    public ProblemInputActivity_ViewBinding(ProblemInputActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view cannot be cast to the
        // given class, and the error names the quoted field. Because every lookup is required, one
        // missing view makes construction fail before the later fields are set.
        target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.iSubjectRl = Utils.findRequiredViewAsType(source, R.id.investigation_subject_rl, "field 'iSubjectRl'", RelativeLayout.class);
        target.iObjectRl = Utils.findRequiredViewAsType(source, R.id.investigation_object_rl, "field 'iObjectRl'", RelativeLayout.class);
        target.iObjectTypeRl = Utils.findRequiredViewAsType(source, R.id.investigation_object_type_rl, "field 'iObjectTypeRl'", RelativeLayout.class);
        target.iTypeRl = Utils.findRequiredViewAsType(source, R.id.investigation_type_rl, "field 'iTypeRl'", RelativeLayout.class);
        target.iTimeRl = Utils.findRequiredViewAsType(source, R.id.investigation_time_rl, "field 'iTimeRl'", RelativeLayout.class);
        target.iSubjectTv = Utils.findRequiredViewAsType(source, R.id.investigation_subject_tv, "field 'iSubjectTv'", TextView.class);
        // Several fields are bound as EditText although their ids end in _tv, so the layout must
        // hold an EditText or a subclass at these ids; a plain TextView there makes the cast fail
        // at bind time.
        target.iSubjectContactsEtv = Utils.findRequiredViewAsType(source, R.id.investigation_subject_contacts_tv, "field 'iSubjectContactsEtv'", EditText.class);
        target.iSubjectContactsTypeEtv = Utils.findRequiredViewAsType(source, R.id.investigation_subject_contacts_type_tv, "field 'iSubjectContactsTypeEtv'", EditText.class);
        target.iTimeTv = Utils.findRequiredViewAsType(source, R.id.investigation_time_tv, "field 'iTimeTv'", TextView.class);
        target.iObjectTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_tv, "field 'iObjectTv'", TextView.class);
        target.iObjectContactsEtv = Utils.findRequiredViewAsType(source, R.id.investigation_object_contacts_tv, "field 'iObjectContactsEtv'", EditText.class);
        target.iObjectContactsTypeEtv = Utils.findRequiredViewAsType(source, R.id.investigation_object_contacts_type_tv, "field 'iObjectContactsTypeEtv'", EditText.class);
        target.iObjectTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_object_type_tv, "field 'iObjectTypeTv'", TextView.class);
        target.iTypeTv = Utils.findRequiredViewAsType(source, R.id.investigation_type_tv, "field 'iTypeTv'", TextView.class);
        target.pCategoryRl = Utils.findRequiredViewAsType(source, R.id.problem_category_rl, "field 'pCategoryRl'", RelativeLayout.class);
        target.pCategoryTv = Utils.findRequiredViewAsType(source, R.id.problem_category_tv, "field 'pCategoryTv'", TextView.class);
        target.pSummaryEtv = Utils.findRequiredViewAsType(source, R.id.problem_summary_tv, "field 'pSummaryEtv'", EditText.class);
        target.pDescriptionEtv = Utils.findRequiredViewAsType(source, R.id.problem_description_tv, "field 'pDescriptionEtv'", EditText.class);
        target.selfLl = Utils.findRequiredViewAsType(source, R.id.self_ll, "field 'selfLl'", LinearLayout.class);
        target.coordinateLl = Utils.findRequiredViewAsType(source, R.id.coordinate_ll, "field 'coordinateLl'", LinearLayout.class);
        target.sCoordinateRl = Utils.findRequiredViewAsType(source, R.id.solve_coordinate_rl, "field 'sCoordinateRl'", RelativeLayout.class);
        target.sSelfRl = Utils.findRequiredViewAsType(source, R.id.solve_self_rl, "field 'sSelfRl'", RelativeLayout.class);
        target.sFunctionDepartmentRelevantRl = Utils.findRequiredViewAsType(source, R.id.solve_function_department_relevant_rl, "field 'sFunctionDepartmentRelevantRl'", RelativeLayout.class);
        target.jiejuecuoshiLl = Utils.findRequiredViewAsType(source, R.id.jiejuecuoshi_ll, "field 'jiejuecuoshiLl'", LinearLayout.class);
        target.solveDayRl = Utils.findRequiredViewAsType(source, R.id.solve_day_rl, "field 'solveDayRl'", RelativeLayout.class);
        target.solveDateRl = Utils.findRequiredViewAsType(source, R.id.solve_date_rl, "field 'solveDateRl'", RelativeLayout.class);
        target.departmentRl = Utils.findRequiredViewAsType(source, R.id.department_rl, "field 'departmentRl'", RelativeLayout.class);
        target.sCoordinateTv = Utils.findRequiredViewAsType(source, R.id.solve_coordinate_tv, "field 'sCoordinateTv'", TextView.class);
        target.sSelfTv = Utils.findRequiredViewAsType(source, R.id.solve_self_tv, "field 'sSelfTv'", TextView.class);
        // The cast class, not the field name, decides the widget type: sMeasuresTv, sResultTv,
        // sFeedbackTv and sDayTv are all bound as EditText.
        target.sMeasuresTv = Utils.findRequiredViewAsType(source, R.id.solve_measures_tv, "field 'sMeasuresTv'", EditText.class);
        target.sResultTv = Utils.findRequiredViewAsType(source, R.id.solve_result_tv, "field 'sResultTv'", EditText.class);
        target.sDateTv = Utils.findRequiredViewAsType(source, R.id.solve_date_tv, "field 'sDateTv'", TextView.class);
        target.sFeedbackTv = Utils.findRequiredViewAsType(source, R.id.solve_feedback_tv, "field 'sFeedbackTv'", EditText.class);
        target.sDayTv = Utils.findRequiredViewAsType(source, R.id.solve_day_tv, "field 'sDayTv'", EditText.class);
        target.sFunctionDepartmentRelevantTv = Utils.findRequiredViewAsType(source, R.id.solve_function_department_relevant_tv, "field 'sFunctionDepartmentRelevantTv'", TextView.class);
        target.sFunctionDepartmentTv = Utils.findRequiredViewAsType(source, R.id.solve_function_department_tv, "field 'sFunctionDepartmentTv'", TextView.class);
        target.fCompanyRl = Utils.findRequiredViewAsType(source, R.id.fill_company_rl, "field 'fCompanyRl'", RelativeLayout.class);
        target.fDateRl = Utils.findRequiredViewAsType(source, R.id.fill_date_rl, "field 'fDateRl'", RelativeLayout.class);
        target.fCompanyTv = Utils.findRequiredViewAsType(source, R.id.fill_company_tv, "field 'fCompanyTv'", TextView.class);
        target.fPeopleEtv = Utils.findRequiredViewAsType(source, R.id.fill_people_tv, "field 'fPeopleEtv'", EditText.class);
        target.fContactTelephoneEtv = Utils.findRequiredViewAsType(source, R.id.fill_contact_telephone_tv, "field 'fContactTelephoneEtv'", EditText.class);
        target.fDateTv = Utils.findRequiredViewAsType(source, R.id.fill_date_tv, "field 'fDateTv'", TextView.class);
        target.problemSaveTv = Utils.findRequiredViewAsType(source, R.id.problem_save_tv, "field 'problemSaveTv'", TextView.class);
    }

    /**
     * Must be called at most once per binding. CallSuper requires any override to call this
     * version, so the fields below are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        ProblemInputActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The rest of the method works on the local copy, so the binding stops holding the
        // activity before any field is touched.
        this.target = null;

        // Nulling each field lets the views, and the layout they belong to, be collected while the
        // activity object may still be alive; any activity code that reads these fields after
        // unbind sees null.
        target.toolbarBack = null;
        target.toolbarTitle = null;
        target.iSubjectRl = null;
        target.iObjectRl = null;
        target.iObjectTypeRl = null;
        target.iTypeRl = null;
        target.iTimeRl = null;
        target.iSubjectTv = null;
        target.iSubjectContactsEtv = null;
        target.iSubjectContactsTypeEtv = null;
        target.iTimeTv = null;
        target.iObjectTv = null;
        target.iObjectContactsEtv = null;
        target.iObjectContactsTypeEtv = null;
        target.iObjectTypeTv = null;
        target.iTypeTv = null;
        target.pCategoryRl = null;
        target.pCategoryTv = null;
        target.pSummaryEtv = null;
        target.pDescriptionEtv = null;
        target.selfLl = null;
        target.coordinateLl = null;
        target.sCoordinateRl = null;
        target.sSelfRl = null;
        target.sFunctionDepartmentRelevantRl = null;
        target.jiejuecuoshiLl = null;
        target.solveDayRl = null;
        target.solveDateRl = null;
        target.departmentRl = null;
        target.sCoordinateTv = null;
        target.sSelfTv = null;
        target.sMeasuresTv = null;
        target.sResultTv = null;
        target.sDateTv = null;
        target.sFeedbackTv = null;
        target.sDayTv = null;
        target.sFunctionDepartmentRelevantTv = null;
        target.sFunctionDepartmentTv = null;
        target.fCompanyRl = null;
        target.fDateRl = null;
        target.fCompanyTv = null;
        target.fPeopleEtv = null;
        target.fContactTelephoneEtv = null;
        target.fDateTv = null;
        target.problemSaveTv = null;
    }
}
