/*
 * Drives the problem form from home through both department pickers and checks what each picker
 * hands back. The single-unit pick must close its picker and fill the form at once. The second
 * picker only becomes reachable after the two dialog answers: the test requires the department row
 * to be visible before tapping it. That picker's list is then filtered by a typed term, and the
 * checked rows come back as one joined string.
 */
package com.nordetia.investigation.module.search;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nordetia.investigation.AppDriver;
import com.nordetia.investigation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The department picker from the problem form: the reporting unit (subject 1) and the district functional
 * departments (subject 2, several, with the name search). Subject 0 runs in AccountEditTest.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartmentsActivityTest {

    @Test
    public void reportingUnitAndFunctionalDepartmentsReachTheProblemForm() throws Exception {
        Activity home = AppDriver.login("admin", "admin123");
        // Row 1 of the home menu is the problem form tile; SessionTest maps the same index to
        // ProblemInputActivity.
        AppDriver.tapRow(home, R.id.home_menu_rv, 1);
        Activity form = AppDriver.next(home);

        AppDriver.click(form, R.id.fill_company_rl);
        Activity picker = AppDriver.next(form);
        assertEquals("部门选择", AppDriver.text(picker, R.id.toolbar_title));
        // The assertion below depends on the seed order of the unit list, where row 2 must be this
        // department.
        AppDriver.tapRow(picker, R.id.department_rv, 2);
        assertTrue(picker.isFinishing());
        assertEquals("发展改革局", AppDriver.text(form, R.id.fill_company_tv));

        AppDriver.click(form, R.id.solve_coordinate_rl);
        // Answering no to the coordination question and one to the relevance question is the
        // combination after which the department row must be visible.
        ShadowDialog.getLatestDialog().findViewById(R.id.select_no_tv).performClick();
        AppDriver.click(form, R.id.solve_function_department_relevant_rl);
        ShadowDialog.getLatestDialog().findViewById(R.id.select_one_tv).performClick();
        AppDriver.idle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.department_rl).getVisibility());
        AppDriver.click(form, R.id.department_rl);
        picker = AppDriver.next(form);
        assertEquals("区相关职能部门", AppDriver.text(picker, R.id.toolbar_title));

        RecyclerView list = picker.findViewById(R.id.department_rv);
        // The unfiltered list holds six entries, the count SessionTest waits for in the local
        // department table. The filter term must leave four. Both counts are awaited rather than
        // read at once.
        AppDriver.await(() -> list.getAdapter().getItemCount() == 6);
        AppDriver.type(picker, R.id.search_etwd, "局");
        AppDriver.await(() -> list.getAdapter().getItemCount() == 4);
        // Rows 1 and 3 of the filtered list are checked through their checkboxes. The form must
        // show the two names in list order, joined by a comma with no space.
        AppDriver.tapRow(picker, R.id.department_rv, 1, R.id.account_select_cb);
        AppDriver.tapRow(picker, R.id.department_rv, 3, R.id.account_select_cb);
        AppDriver.click(picker, R.id.right_text);
        assertTrue(picker.isFinishing());
        assertEquals("建设交通局,教育局", AppDriver.text(form, R.id.solve_function_department_tv));
    }
}
