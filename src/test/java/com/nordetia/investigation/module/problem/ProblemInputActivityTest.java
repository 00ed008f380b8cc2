/*
 * Robolectric tests that drive the problem-entry form through its pickers and resolution dialogs,
 * save it, and check what the server stored. openForm logs in and opens home row 1, fillCommon
 * fills the shared fields, choose and pickDate answer the form's dialogs, and save submits the
 * form and finds the problem by its summary in the report=1 list. Each test first provokes a
 * validation toast and checks that the server request count did not move, so a rejected save must
 * never send anything. The last test also reads the raw REST list through stored, for a field the
 * beans do not carry.
 */
package com.nordetia.investigation.module.problem;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normelor.frame.tool.config.Global;
import com.nordetia.investigation.AppDriver;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.QuestionsBean;
import com.nordetia.investigation.module.jsonbean.network.GetRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.nordetia.investigation.AppDriver.awaitToast;
import static com.nordetia.investigation.AppDriver.click;
import static com.nordetia.investigation.AppDriver.next;
import static com.nordetia.investigation.AppDriver.text;
import static com.nordetia.investigation.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A survey problem entered from home is kept by the server and found by the problem query. */
@RunWith(RobolectricTestRunner.class)
public class ProblemInputActivityTest {


    @Test
    public void problemSolvedOnTheSpotIsStoredAndFound() throws Exception {
        Activity form = openForm();
        // The request count before the first save; it must be unchanged after the rejection toast.
        int before = AppDriver.server().requests();
        click(form, R.id.problem_save_tv);
        awaitToast("请选择调研对象");
        assertEquals(before, AppDriver.server().requests());

        click(form, R.id.investigation_subject_rl);
        AppDriver.tapRow(next(form), R.id.department_rv, 2, 0);
        // The subject label joins the department code and name with two spaces; subject row 2 is
        // stored as deptId "3".
        assertEquals("0201  发展改革局", text(form, R.id.investigation_subject_tv));
        fillCommon(form);
        // The picker shows 2024-3-4, while the record stores surveyDate "2024-03-04" and a survey
        // code starting DY20240304.
        pickDate(form, R.id.investigation_time_rl, 2024, 3, 4);
        choose(form, R.id.solve_coordinate_rl, R.id.select_yes_tv);
        choose(form, R.id.solve_self_rl, R.id.select_yes_tv);
        pickDate(form, R.id.solve_date_rl, 2024, 3, 5);
        // A 2099 date is refused with a toast, and the field keeps the earlier 2024-3-5, checked
        // below. The display is unpadded while rstDate is stored zero-padded.
        pickDate(form, R.id.solve_date_rl, 2099, 1, 1);
        awaitToast("选择时间不能大于今天!");
        assertEquals("2024-3-5", text(form, R.id.solve_date_tv));
        // With yes to both coordination and self-solving, the measures block is shown, so saving
        // now requires the measures text.
        assertEquals(View.VISIBLE, form.findViewById(R.id.jiejuecuoshi_ll).getVisibility());
        click(form, R.id.problem_save_tv);
        awaitToast("请输入解决措施");
        type(form, R.id.solve_measures_tv, "现场协调");
        type(form, R.id.solve_result_tv, "已解决");
        type(form, R.id.solve_feedback_tv, "满意");

        QuestionsBean q = save(form);
        assertTrue(q.surveyCode.startsWith("DY20240304"));
        assertEquals("2024-03-04", q.surveyDate);
        assertEquals("2024-03-05", q.rstDate);
        // The detail lookup by id lists one flow step for a newly saved problem.
        assertEquals(1, GetRepository.getInstance().getSurveyQuestionsId(q.id).blockingFirst().getResult()
                .surveyQuestionFlowDTOList.size());
        assertEquals("3", q.deptId);
        // Yes and yes store deptPlan "1" with deptPlanType "1"; the other tests show yes/no as
        // "1"/"2" and a coordinated problem as "2"/"3".
        assertEquals("1", q.deptPlan);
        assertEquals("1", q.deptPlanType);
        assertEquals("现场协调", q.rstProcedure);
        assertEquals("已解决", q.rstOutcome);
        assertEquals("满意", q.rstTarget);
        // A problem solved on the spot is saved with flowStatus "1"; inputUser carries the
        // logged-in user's display name.
        assertEquals("1", q.flowStatus);
        assertEquals("东城机械制造有限公司", q.targetName);
        assertEquals("3", q.questionType);
        assertEquals("管理员", q.inputUser);
    }

    @Test
    public void problemSolvedWithinTimeLimitSendsWorkingDays() throws Exception {
        Activity form = openForm();
        fillCommon(form);
        choose(form, R.id.solve_coordinate_rl, R.id.select_yes_tv);
        choose(form, R.id.solve_self_rl, R.id.select_no_tv);
        // A way picked for the departments is not kept as the self-solve way on switching back.
        choose(form, R.id.solve_coordinate_rl, R.id.select_no_tv);
        choose(form, R.id.solve_function_department_relevant_rl, R.id.select_one_tv);
        choose(form, R.id.solve_coordinate_rl, R.id.select_yes_tv);
        // Taken after the answers are switched, so only the save below is counted.
        int sent = AppDriver.server().requests();
        click(form, R.id.problem_save_tv);
        awaitToast("请选择自行解决方式");
        assertEquals(sent, AppDriver.server().requests());
        choose(form, R.id.solve_self_rl, R.id.select_no_tv);
        // Answering no to self-solving shows the working-days row and hides the measures block, so
        // the days field is the next required field.
        assertEquals(View.VISIBLE, form.findViewById(R.id.solve_day_rl).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.jiejuecuoshi_ll).getVisibility());
        int before = AppDriver.server().requests();
        click(form, R.id.problem_save_tv);
        awaitToast("请输入限时解决工作日");
        assertEquals(before, AppDriver.server().requests());
        type(form, R.id.solve_day_tv, "5");
        click(form, R.id.fill_company_rl);
        // Fill-company row 4 shows the department name alone, and the detail below returns it as
        // inputDeptId 5.
        AppDriver.tapRow(next(form), R.id.department_rv, 4, 0);
        assertEquals("生态环境局", text(form, R.id.fill_company_tv));
        pickDate(form, R.id.fill_date_rl, 2024, 4, 1);

        QuestionsBean q = save(form);
        assertEquals("1", q.deptPlan);
        assertEquals("2", q.deptPlanType);
        assertEquals("5", q.deptPlanExtra);
        assertEquals(5, GetRepository.getInstance().getSurveyQuestionsId(q.id).blockingFirst().getResult().inputDeptId);
        // deptId is expected as "1" here, although this test taps no subject row.
        assertEquals("1", q.deptId);
        assertEquals("2024-04-01", q.inputTime);
    }

    @Test
    public void coordinatedProblemSendsChosenFunctionalDepartments() throws Exception {
        Activity form = openForm();
        fillCommon(form);
        choose(form, R.id.solve_coordinate_rl, R.id.select_no_tv);
        // Answering no to coordination swaps the self-solve block for the coordination block.
        assertEquals(View.VISIBLE, form.findViewById(R.id.coordinate_ll).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.self_ll).getVisibility());
        choose(form, R.id.solve_function_department_relevant_rl, R.id.select_one_tv);
        assertEquals("需由区相关职能部门解决", text(form, R.id.solve_function_department_relevant_tv));
        int before = AppDriver.server().requests();
        click(form, R.id.problem_save_tv);
        awaitToast("请选择相关职能部门");
        assertEquals(before, AppDriver.server().requests());

        click(form, R.id.department_rl);
        Activity depts = next(form);
        // The department picker shows its confirm text only in the multi-select mode used for the
        // functional departments.
        assertEquals(View.VISIBLE, depts.findViewById(R.id.right_text).getVisibility());
        // Turned once the departments are stored, the picker starts with none chosen.
        AppDriver.row(depts, R.id.department_rv, 5);
        // The picker is recreated after the row has been built; the cleared choice noted above is
        // what the next two taps rely on.
        depts = AppDriver.recreate(depts);
        // Lets the recreated activity's queued work finish before rows are tapped.
        AppDriver.idle();
        AppDriver.tapRow(depts, R.id.department_rv, 1, R.id.account_select_cb);
        AppDriver.tapRow(depts, R.id.department_rv, 3, R.id.account_select_cb);
        click(depts, R.id.right_text);
        // Checked rows 1 and 3 are shown as names joined by a comma and stored as deptKw "2,4".
        assertEquals("组织部,建设交通局", text(form, R.id.solve_function_department_tv));

        QuestionsBean q = save(form);
        assertEquals("2", q.deptPlan);
        assertEquals("3", q.deptPlanType);
        // No bean of the app reads deptKw back, so the server's own list is asked.
        assertEquals("2,4", stored(q.id).get("deptKw").getAsString());
    }

    /**
     * Logs in as admin, opens home row 1 and checks that the problem form opened, so each test
     * starts from a fresh form.
     */
    private static Activity openForm() throws Exception {
        Activity home = AppDriver.login("admin", "admin123");
        AppDriver.tapRow(home, R.id.home_menu_rv, 1);
        Activity form = next(home);
        assertTrue(form instanceof ProblemInputActivity);
        return form;
    }

    /** Fills every field but the resolution, through the form's pickers. */
    private static void fillCommon(Activity form) throws Exception {
        click(form, R.id.investigation_object_rl);
        AppDriver.tapRow(next(form), R.id.search_list_rv, 0, R.id.account_name_rl);
        type(form, R.id.investigation_object_contacts_tv, "王经理");
        type(form, R.id.investigation_object_contacts_type_tv, "13900000000");
        click(form, R.id.investigation_object_type_rl);
        AppDriver.tapRow(next(form), R.id.survey_object_rv, 0, R.id.account_name_rl);
        click(form, R.id.investigation_type_rl);
        Activity types = next(form);
        AppDriver.tapRow(types, R.id.survey_type_rv, 2, R.id.survey_select_cb);
        click(types, R.id.right_text);
        click(form, R.id.problem_category_rl);
        Activity categories = next(form);
        // The category picker must list eleven categories; row 2 is then shown on the form by
        // name.
        assertEquals(11, ((RecyclerView) categories.findViewById(R.id.problem_type_rv)).getAdapter().getItemCount());
        AppDriver.tapRow(categories, R.id.problem_type_rv, 2, R.id.account_name_rl);
        assertEquals("生态环保类", text(form, R.id.problem_category_tv));
        type(form, R.id.problem_summary_tv, "道路积水");
        type(form, R.id.problem_description_tv, "雨后路口积水严重");
    }

    /** Opens the date picker from row, sets the date and confirms it. */
    private static void pickDate(Activity form, int row, int year, int month, int day) throws Exception {
        click(form, row);
        // The dialog's content view holds one layout whose child 0 is the DatePicker and child 1
        // the confirm control, so a change in that layout breaks this helper.
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) root.getChildAt(0)).updateDate(year, month - 1, day);
        root.getChildAt(1).performClick();
        // Runs the queued work so the form shows the chosen date before the next step.
        AppDriver.idle();
    }

    /** Opens a resolution dialog from row and taps its button. */
    private static void choose(Activity form, int row, int button) throws Exception {
        click(form, row);
        // The latest dialog is the one the row click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        AppDriver.idle();
    }

    /** Saves the complete form and returns the problem the server now lists under its summary. */
    private static QuestionsBean save(Activity form) throws Exception {
        // The summary is read before saving, because the form is finishing once the save succeeds.
        String summary = text(form, R.id.problem_summary_tv);
        click(form, R.id.problem_save_tv);
        awaitToast("问题录入成功~");
        assertTrue(form.isFinishing());
        Map<String, Object> query = new HashMap<>();
        query.put("report", 1);
        // Lists every report=1 problem and returns the first with a matching summary. Tests that
        // reuse a summary get whichever one the server lists first.
        List<QuestionsBean> found = GetRepository.getInstance().getSurveyQuestions(query).blockingFirst().getResult();
        for (QuestionsBean q : found) {
            if (summary.equals(q.questionSummary)) return q;
        }
        // Reaching here means the save toast appeared but no listed problem has this summary.
        throw new AssertionError("not stored: " + summary);
    }

    /** The problem as the server's REST list gives it. */
    private static JsonObject stored(long id) throws Exception {
        // The REST path is appended directly to the server's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(AppDriver.server().baseUrl()
                + "api/survey-questions?report=1").openConnection();
        // The request carries the logged-in session's token as a Bearer header.
        c.setRequestProperty("Authorization", "Bearer " + Global.getIdToken());
        // The reader is closed by try-with-resources. The result array is scanned linearly for the
        // matching id.
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), "UTF-8")) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("result")) {
                if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
            }
        }
        // Thrown when no listed problem has the id.
        throw new AssertionError("not stored: " + id);
    }
}
