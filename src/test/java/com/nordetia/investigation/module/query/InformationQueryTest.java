/*
 * Robolectric tests for the four query screens opened from the query menu on home, and for their
 * detail screens. Most tests first enter records through the real forms, with an object name made
 * unique by System.nanoTime, so filters on that name see only their own records. One test posts
 * records straight through PostRepository to check how rows show missing codes. form and query
 * both navigate from the shared home field, and run waits until the server has answered and the
 * loading dialog is gone. holder forces a layout so that row texts can be read from bound view
 * holders.
 */
package com.nordetia.investigation.module.query;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.android.photocameralib.media.ImageGalleryActivity;
import com.nordetia.investigation.AppDriver;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.network.PostRepository;
import com.nordetia.investigation.module.message.MessageQueryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static com.nordetia.investigation.AppDriver.await;
import static com.nordetia.investigation.AppDriver.awaitToast;
import static com.nordetia.investigation.AppDriver.click;
import static com.nordetia.investigation.AppDriver.next;
import static com.nordetia.investigation.AppDriver.text;
import static com.nordetia.investigation.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The four information queries from home, on records entered through the forms, and their details. */
@RunWith(RobolectricTestRunner.class)
public class InformationQueryTest {

    /**
     * Set by login at the start of each test; form and query navigate from it, so they must run
     * after it is set.
     */
    private Activity home;

    @Test
    public void ledgerQueryKeepsToTheDateRangeAndFiltersAndOpensDetails() throws Exception {
        home = AppDriver.login("admin", "admin123");
        // The nanoTime suffix keeps the object name apart from records left by other tests.
        String object = "台账查询对象" + System.nanoTime();
        // Ledger from tile 0 with method row 2 dated today; the second record uses method row 1
        // and is dated ten days ago.
        Activity form = form(0, object, 2);
        type(form, R.id.investigation_accompanying_etv, "李四");
        type(form, R.id.investigation_content_etv, "今天的台账");
        save(form, R.id.investigation_save_tv, "台账录入成功~");
        form = form(0, object, 1);
        date(form, R.id.investigation_time_rl, 10);
        type(form, R.id.investigation_accompanying_etv, "王五");
        type(form, R.id.investigation_content_etv, "十天前的台账");
        save(form, R.id.investigation_save_tv, "台账录入成功~");

        Activity q = query(R.id.query_ledger_rl);
        // The start date defaults to seven days ago, so only today's record matches at first.
        assertEquals(day(7), text(q, R.id.ledger_start_time_tv));
        type(q, R.id.ledger_object_etv, object);
        // rv is the screen's result list; later runs refill the same view, so the cell read below
        // sees the newest results.
        RecyclerView rv = run(q, R.id.ledger_query_tv, R.id.ledger_result_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("走访", cell(rv, 0, R.id.investigation_type_tv));
        // Moving the start back to twelve days ago takes in the older record, so two rows match.
        date(q, R.id.ledger_start_time_tv, 12);
        assertEquals(2, run(q, R.id.ledger_query_tv, R.id.ledger_result_rv).getAdapter().getItemCount());
        click(q, R.id.ledger_mode_rl);
        // Filtering by method row 1 keeps only the older record, whose date is checked next.
        AppDriver.tapRow(next(q), R.id.survey_type_rv, 1, R.id.survey_select_rl);
        assertEquals("座谈会", text(q, R.id.ledger_mode_tv));
        assertEquals(1, run(q, R.id.ledger_query_tv, R.id.ledger_result_rv).getAdapter().getItemCount());
        assertEquals(day(10), cell(rv, 0, R.id.investigation_time_tv));

        AppDriver.tapRow(q, R.id.ledger_result_rv, 0);
        Activity d = next(q);
        assertEquals("台账详情", text(d, R.id.toolbar_title));
        // The detail shows the record as saved, with status not submitted.
        assertEquals("管理员|办公室|企业|座谈会|王五|十天前的台账|未提交", fields(d, R.id.investigation_people_tv,
                R.id.investigation_department_tv, R.id.investigation_object_type_tv, R.id.investigation_type_tv,
                R.id.investigation_accompanying_tv, R.id.investigation_content_tv, R.id.investigation_status_tv));

        click(q, R.id.ledger_department_rl);
        AppDriver.tapRow(next(q), R.id.department_rv, 1, 0);
        // The department label joins code and name with two spaces, like the problem form's
        // subject.
        assertEquals("0102  组织部", text(q, R.id.ledger_department_tv));
        // Records by admin carry the office department, so filtering by another department returns
        // none.
        assertEquals(0, run(q, R.id.ledger_query_tv, R.id.ledger_result_rv).getAdapter().getItemCount());
    }

    @Test
    public void problemQueryFiltersByStateAndOpinionAndDetailsShowTheFlow() throws Exception {
        home = AppDriver.login("admin", "admin123");
        String object = "问题查询对象" + System.nanoTime();
        // Problem from tile 1; yes to both dialogs below makes it a problem solved on the spot.
        Activity form = form(1, object, 2);
        click(form, R.id.investigation_subject_rl);
        AppDriver.tapRow(next(form), R.id.department_rv, 2, 0);
        type(form, R.id.investigation_object_contacts_tv, "王经理");
        type(form, R.id.investigation_object_contacts_type_tv, "13900000000");
        click(form, R.id.problem_category_rl);
        AppDriver.tapRow(next(form), R.id.problem_type_rv, 2, R.id.account_name_rl);
        type(form, R.id.problem_summary_tv, "道路积水");
        type(form, R.id.problem_description_tv, "雨后路口积水严重");
        choose(form, R.id.solve_coordinate_rl, R.id.select_yes_tv);
        choose(form, R.id.solve_self_rl, R.id.select_yes_tv);
        type(form, R.id.solve_measures_tv, "现场协调");
        type(form, R.id.solve_result_tv, "已疏通");
        type(form, R.id.solve_feedback_tv, "满意");
        save(form, R.id.problem_save_tv, "问题录入成功~");

        Activity q = query(R.id.query_problem_rl);
        type(q, R.id.problem_object_etv, object);
        // The select_no button sets the state to 已解决; the new problem is still pending, so nothing
        // matches.
        choose(q, R.id.problem_situation_rl, R.id.select_no_tv);
        assertEquals("已解决", text(q, R.id.problem_situation_tv));
        assertEquals(0, run(q, R.id.problem_query_tv, R.id.problem_result_rv).getAdapter().getItemCount());
        choose(q, R.id.problem_situation_rl, R.id.select_yes_tv);
        // Opinion select_two is 限时解决, which this problem is not, so again nothing matches.
        choose(q, R.id.problem_opinion_rl, R.id.select_two_tv);
        assertEquals("限时解决", text(q, R.id.problem_opinion_tv));
        assertEquals(0, run(q, R.id.problem_query_tv, R.id.problem_result_rv).getAdapter().getItemCount());
        choose(q, R.id.problem_opinion_rl, R.id.select_one_tv);
        click(q, R.id.problem_subject_rl);
        // Subject row 2 is the department chosen on the form, so the record matches.
        AppDriver.tapRow(next(q), R.id.department_rv, 2, 0);
        RecyclerView rv = run(q, R.id.problem_query_tv, R.id.problem_result_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("发展改革局|生态环保类|当场解决|待解决", cells(rv, R.id.investigation_subject_tv,
                R.id.problem_type_tv, R.id.opinion_tv, R.id.status_tv));
        // The problem number is kept to check the detail and to build a non-matching code below.
        String code = cell(rv, 0, R.id.number_no_tv);

        AppDriver.tapRow(q, R.id.problem_result_rv, 0);
        Activity d = next(q);
        // The flow list arrives after the detail opens, so the test waits for its header to show.
        await(() -> d.findViewById(R.id.dto_tv).getVisibility() == View.VISIBLE);
        assertEquals("问题详情", text(d, R.id.toolbar_title));
        // The remarks field is empty, which leaves a trailing separator in the joined text.
        assertEquals(code + "|发展改革局|" + object + "|生态环保类|现场协调|调研主体自行解决(当场解决)|发展改革局|退回|",
                fields(d, R.id.bianhao_tv, R.id.investigation_subject_tv, R.id.investigation_object_tv,
                        R.id.problem_category_tv, R.id.solve_measures_tv, R.id.solve_preliminary_tv,
                        R.id.solve_delivery_tv, R.id.solve_group_tv, R.id.solve_remarks_tv));
        RecyclerView flow = d.findViewById(R.id.list_dto_rv);
        // A new problem has one flow step: submitted by the office department's admin.
        assertEquals("1|问题已提交|办公室|管理员", cells(flow, R.id.dto_id_tv, R.id.dto_circulation_tv,
                R.id.dto_departments_tv, R.id.dto_agent_tv));

        // The stored number with one more digit appended matches nothing.
        type(q, R.id.problem_number_etv, code + "9");
        assertEquals(0, run(q, R.id.problem_query_tv, R.id.problem_result_rv).getAdapter().getItemCount());
    }

    @Test
    public void proposalQueryFiltersByStateAndUnitAndDetailsShowProcessAndPhoto() throws Exception {
        home = AppDriver.login("admin", "admin123");
        String object = "建议查询对象" + System.nanoTime();
        Activity form = form(2, object, 2);
        type(form, R.id.investigation_accompanying_tv, "赵六");
        type(form, R.id.iproposal_content_tv, "建议增设路灯");
        click(form, R.id.proposal_adopt_rl);
        AppDriver.tapRow(next(form), R.id.department_rv, 3, 0);
        AppDriver.takePhoto(form);
        save(form, R.id.iproposal_save_tv, "建议录入成功~");

        Activity q = query(R.id.query_proposal_rl);
        type(q, R.id.proposal_object_etv, object);
        // The new proposal is unprocessed, so the processed state returns none.
        choose(q, R.id.proposal_state_rl, R.id.select_yes_tv);
        assertEquals("已处理", text(q, R.id.proposal_state_tv));
        assertEquals(0, run(q, R.id.proposal_query_tv, R.id.proposal_result_rv).getAdapter().getItemCount());
        choose(q, R.id.proposal_state_rl, R.id.select_no_tv);
        click(q, R.id.proposal_adopt_rl);
        AppDriver.tapRow(next(q), R.id.department_rv, 3, 0);
        // The adopting-unit label here joins code and name with a spaced hyphen, unlike the two
        // spaces on the other screens.
        assertEquals("0202 - 建设交通局", text(q, R.id.proposal_adopt_tv));
        type(q, R.id.proposal_content_etv, "路灯");
        RecyclerView rv = run(q, R.id.proposal_query_tv, R.id.proposal_result_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("已创建|建设交通局", cells(rv, R.id.proposal_status_tv, R.id.adopt_subject_tv));

        AppDriver.tapRow(q, R.id.proposal_result_rv, 0);
        Activity d = next(q);
        await(() -> d.findViewById(R.id.dto_proposal_tv).getVisibility() == View.VISIBLE);
        // Waits above for the process list, since it loads after the screen opens.
        assertEquals("建议详情|建设交通局|建议增设路灯", fields(d, R.id.toolbar_title, R.id.proposal_adopt_tv,
                R.id.iproposal_content_tv));
        assertEquals("建议已提交", cells(d.findViewById(R.id.list_dto_proposal_rv), R.id.dto_circulation_tv));
        RecyclerView images = d.findViewById(R.id.layout_image_rv);
        assertEquals(1, images.getAdapter().getItemCount());
        // Tapping the one image starts the gallery, whose intent is read from the shadow
        // application.
        holder(images, 0).itemView.performClick();
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(0, gallery.getIntExtra("position", -1));
        String url = gallery.getStringArrayExtra("images")[0];
        assertTrue(url, url.startsWith(AppDriver.server().baseUrl() + "files/"));
        // The gallery URL must also be fetchable from the server with a 200 response.
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void experienceQueryFiltersByContentAndOpensDetails() throws Exception {
        home = AppDriver.login("admin", "admin123");
        String object = "心得查询对象" + System.nanoTime();
        Activity form = form(3, object, 2);
        type(form, R.id.investigation_accompanying_tv, "钱七");
        type(form, R.id.experience_content_tv, "走访企业的体会");
        save(form, R.id.experience_save_tv, "心得录入成功~");

        Activity q = query(R.id.query_heart_rl);
        type(q, R.id.heart_object_etv, object);
        // The content filter matches text inside the experience, so a word it lacks returns none
        // and one it has returns the record.
        type(q, R.id.heart_content_etv, "座谈");
        assertEquals(0, run(q, R.id.heart_query_tv, R.id.heartr_result_rv).getAdapter().getItemCount());
        type(q, R.id.heart_content_etv, "体会");
        RecyclerView rv = run(q, R.id.heart_query_tv, R.id.heartr_result_rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        AppDriver.tapRow(q, R.id.heartr_result_rv, 0);
        Activity d = next(q);
        assertEquals("心得详情|管理员|走访|走访企业的体会", fields(d, R.id.toolbar_title, R.id.investigation_people_tv,
                R.id.investigation_type_tv, R.id.experience_content_tv));

        // The category row on this screen has the ledger's id; row 1 differs from the category row
        // 0 used by form, so nothing matches.
        click(q, R.id.ledger_object_category_rl);
        AppDriver.tapRow(next(q), R.id.survey_object_rv, 1, R.id.account_name_rl);
        assertEquals("事业", text(q, R.id.heart_object_category_tv));
        assertEquals(0, run(q, R.id.heart_query_tv, R.id.heartr_result_rv).getAdapter().getItemCount());
    }

    @Test
    public void reusedRowsShowNothingForCodesTheirRecordLacks() throws Exception {
        home = AppDriver.login("admin", "admin123");
        // The suffix keeps these names unique for the object filter.
        String stamp = "" + System.nanoTime();
        // Records kept by the server from elsewhere, one with its codes and one without.
        PostRepository post = PostRepository.getInstance();
        // Posted straight to the server with record's defaults. The names do not decide the
        // result: the proposal without adviceStatus is expected to show 已创建, while the one with
        // adviceStatus "5" shows empty text.
        post.setOnsites(record("infoType", "9", "targetName", "有方式" + stamp, "surveyType", "1")).blockingFirst();
        post.setOnsites(record("infoType", "9", "targetName", "无方式" + stamp)).blockingFirst();
        post.setOnsites(record("infoType", "2", "targetName", "有状态" + stamp)).blockingFirst();
        post.setOnsites(record("infoType", "2", "targetName", "无状态" + stamp, "adviceStatus", "5")).blockingFirst();
        post.setSurveyQuestions(record("targetName", "有编码" + stamp, "deptId", "1", "questionType", "3",
                "deptPlanType", "1")).blockingFirst();
        post.setSurveyQuestions(record("targetName", "无编码" + stamp)).blockingFirst();

        // Each pair runs on the same screen and list, the record with codes first, so the second
        // expects empty text rather than what the first row showed.
        Activity q = query(R.id.query_ledger_rl);
        assertEquals("“四不两直”方式", found(q, R.id.ledger_object_etv, "有方式" + stamp, R.id.ledger_query_tv,
                R.id.ledger_result_rv, R.id.investigation_type_tv));
        assertEquals("", found(q, R.id.ledger_object_etv, "无方式" + stamp, R.id.ledger_query_tv,
                R.id.ledger_result_rv, R.id.investigation_type_tv));
        q = query(R.id.query_proposal_rl);
        assertEquals("已创建", found(q, R.id.proposal_object_etv, "有状态" + stamp, R.id.proposal_query_tv,
                R.id.proposal_result_rv, R.id.proposal_status_tv));
        assertEquals("", found(q, R.id.proposal_object_etv, "无状态" + stamp, R.id.proposal_query_tv,
                R.id.proposal_result_rv, R.id.proposal_status_tv));
        q = query(R.id.query_problem_rl);
        assertEquals("办公室|生态环保类|当场解决", found(q, R.id.problem_object_etv, "有编码" + stamp,
                R.id.problem_query_tv, R.id.problem_result_rv, R.id.investigation_subject_tv, R.id.problem_type_tv, R.id.opinion_tv));
        assertEquals("", found(q, R.id.problem_object_etv, "无编码" + stamp,
                R.id.problem_query_tv, R.id.problem_result_rv, R.id.investigation_subject_tv, R.id.problem_type_tv, R.id.opinion_tv));
    }

    // ---------------------------------------------------------------- helpers

    /** A record of today by admin (user 1, department 1) with the given fields. */
    private static Map<String, Object> record(String... fields) {
        // Every record is report 1 and dated today; later pairs overwrite these defaults. For
        // example, record("infoType", "9") adds infoType "9" beside them. An odd number of
        // arguments throws on the missing value.
        Map<String, Object> map = new HashMap<>();
        map.put("report", 1);
        map.put("onsiteTime", day(0));
        map.put("surveyDate", day(0));
        for (int i = 0; i < fields.length; i += 2) map.put(fields[i], fields[i + 1]);
        return map;
    }

    /** Queries for object and returns the texts of views ids in the first row, joined by "|". */
    private static String found(Activity q, int objectField, String object, int button, int list, int... ids) throws Exception {
        type(q, objectField, object);
        RecyclerView rv = run(q, button, list);
        // Exactly one row must match the unique object name.
        assertEquals(1, rv.getAdapter().getItemCount());
        return cells(rv, ids);
    }

    /** Opens home tile `tile`'s form and picks a new object by name, category 企业 and method row. */
    private Activity form(int tile, String object, int methodRow) throws Exception {
        // tile is the zero-based home row: 0 ledger, 1 problem, 2 proposal, 3 experience.
        AppDriver.tapRow(home, R.id.home_menu_rv, tile);
        Activity form = next(home);
        click(form, R.id.investigation_object_rl);
        Activity search = next(form);
        RecyclerView targets = search.findViewById(R.id.search_list_rv);
        // The search list must be loaded before typing, and the typed name's new-item row must
        // appear before it can be tapped.
        await(() -> targets.getAdapter().getItemCount() > 0);
        type(search, R.id.search_etwd, object);
        await(() -> search.findViewById(R.id.item_name_ll).getVisibility() == View.VISIBLE);
        click(search, R.id.item_name_ll);
        click(form, R.id.investigation_object_type_rl);
        // Object type row 0 and the method row are picked the same way for every form.
        AppDriver.tapRow(next(form), R.id.survey_object_rv, 0, R.id.account_name_rl);
        click(form, R.id.investigation_type_rl);
        Activity types = next(form);
        AppDriver.tapRow(types, R.id.survey_type_rv, methodRow, R.id.survey_select_cb);
        click(types, R.id.right_text);
        return form;
    }

    private static void save(Activity form, int button, String toast) throws Exception {
        click(form, button);
        awaitToast(toast);
        // A save may start a saved-record screen. If it does, the screen is started and closed
        // with its back button before waiting for the form to finish.
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (shown != null) click(AppDriver.start(shown), R.id.toolbar_back); // the saved-record screen, if any
        await(form::isFinishing);
        new Instrumentation().callActivityOnDestroy(form); // as Android does after finish(); AppDriver does not
    }

    /** Home tile 5, the query menu, then one of its rows. */
    private Activity query(int row) throws Exception {
        // Row 4 is the fifth home tile, which must open the query menu.
        AppDriver.tapRow(home, R.id.home_menu_rv, 4);
        Activity menu = next(home);
        assertTrue(menu instanceof MessageQueryActivity);
        click(menu, row);
        return next(menu);
    }

    /** Taps the query button and waits for the answer to reach the list. */
    private static RecyclerView run(Activity q, int button, int list) throws Exception {
        // The request count before the click lets the wait below ignore earlier requests.
        int before = AppDriver.server().requests();
        click(q, button);
        // Both conditions are needed: the request has been sent, and the loading dialog has closed
        // after the answer was applied to the list.
        await(() -> AppDriver.server().requests() > before
                && ((FragmentActivity) q).getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
        return q.findViewById(list);
    }

    /**
     * Today minus daysAgo as yyyy-MM-dd in the default time zone; day(0) is today.
     */
    private static String day(int daysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Opens the date picker from view id and picks the day daysAgo. */
    private static void date(Activity a, int id, int daysAgo) throws Exception {
        click(a, id);
        // The picker is found anywhere in the dialog's decor view, without relying on a fixed
        // layout as the problem test does.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysAgo);
        // Calendar.MONTH is already zero-based, so it goes to updateDate unchanged.
        find(root, DatePicker.class).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // The first Button in depth-first order is taken as the dialog's confirm button.
        find(root, Button.class).performClick();
        AppDriver.idle();
    }

    /**
     * Depth-first search that returns the first view of the type, or null. It does not descend
     * into a DatePicker, so the picker's inner views are never returned.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup && !(v instanceof DatePicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Opens a choice dialog from row and taps its button. */
    private static void choose(Activity a, int row, int button) throws Exception {
        click(a, row);
        // The latest dialog is the one the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        AppDriver.idle();
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        // A fixed 1080 by 20000 pixel layout makes the list bind its rows, so that holders can be
        // found by position; rows past that height would not be bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static String cell(RecyclerView rv, int position, int id) {
        // Lays the list out again on every call, so reads after a new query see freshly bound
        // rows.
        return ((TextView) holder(rv, position).itemView.findViewById(id)).getText().toString();
    }

    private static String fields(Activity a, int... ids) {
        StringBuilder s = new StringBuilder();
        // Joins the texts with "|", adding a separator only after something has been written; the
        // problem detail's empty final field leaves the trailing "|".
        for (int id : ids) s.append(s.length() == 0 ? "" : "|").append(text(a, id));
        return s.toString();
    }

    /** The texts of views ids in row 0, joined by "|". */
    private static String cells(RecyclerView rv, int... ids) {
        StringBuilder s = new StringBuilder();
        // Reads only row 0, which is enough because the callers check single-row results or the
        // first row.
        for (int id : ids) s.append(s.length() == 0 ? "" : "|").append(cell(rv, 0, id));
        return s.toString();
    }
}
