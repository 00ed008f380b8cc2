/*
 * Drives the experience form from a logged-in home screen through to a successful save in
 * Robolectric, then reads the stored record back through the repository query. Two early saves
 * leave out a required field, and each must show a toast without changing the server's request
 * count. The pickers then fill the object type, the survey methods and the object, and a third
 * save finishes the form. The record is then looked up by infoType 3 and its content text.
 */
package com.nordetia.investigation.module.experience;

import android.app.Activity;

import com.nordetia.investigation.AppDriver;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.network.GetRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.nordetia.investigation.AppDriver.awaitToast;
import static com.nordetia.investigation.AppDriver.click;
import static com.nordetia.investigation.AppDriver.next;
import static com.nordetia.investigation.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An experience entered from home is kept by the server and found by the experience query. */
@RunWith(RobolectricTestRunner.class)
public class ExperienceActivityTest {


    @Test
    public void experienceIsStoredAndFound() throws Exception {
        Activity home = AppDriver.login("admin", "admin123");
        AppDriver.tapRow(home, R.id.home_menu_rv, 3);
        Activity form = next(home);
        assertTrue(form instanceof ExperienceActivity);

        type(form, R.id.investigation_accompanying_tv, "李娜");
        // The count is taken after typing, so the assertion below covers only the two rejected
        // saves.
        int before = AppDriver.server().requests();
        click(form, R.id.experience_save_tv);
        awaitToast("请输入心得体会内容");
        type(form, R.id.experience_content_tv, "基层走访要听真话");
        click(form, R.id.experience_save_tv);
        awaitToast("请选择调研对象类别");
        assertEquals(before, AppDriver.server().requests());
        click(form, R.id.investigation_object_type_rl);
        AppDriver.tapRow(next(form), R.id.survey_object_rv, 1, R.id.account_name_rl);
        click(form, R.id.investigation_type_rl);
        Activity types = next(form);
        // Rows 2 and 4 are checked, and the record below expects them as surveyType "3,5", each
        // code one more than its zero-based row, as object type row 1 gives "2".
        AppDriver.tapRow(types, R.id.survey_type_rv, 2, R.id.survey_select_cb);
        AppDriver.tapRow(types, R.id.survey_type_rv, 4, R.id.survey_select_cb);
        // The method picker takes several choices and applies them only when its right toolbar
        // text is clicked.
        click(types, R.id.right_text);
        click(form, R.id.investigation_object_rl);
        AppDriver.tapRow(next(form), R.id.search_list_rv, 2, R.id.account_name_rl);

        click(form, R.id.experience_save_tv);
        awaitToast("心得录入成功~");
        assertTrue(form.isFinishing());

        Map<String, Object> query = new HashMap<>();
        query.put("infoType", 3);
        query.put("onsiteInfo", "基层走访要听真话");
        // blockingFirst waits for the first emission of the query, so the check runs only after
        // the server has answered.
        List<OnsitesBean> found = GetRepository.getInstance().getOnsites(query).blockingFirst().getResult();
        // Exactly one hit is expected, so the content text must match no other experience record
        // on the server.
        assertEquals(1, found.size());
        OnsitesBean e = found.get(0);
        assertEquals("基层走访要听真话", e.experienceInfo);
        assertEquals("李娜", e.accompany);
        assertEquals("第一中学", e.targetName);
        assertEquals("2", e.targetType);
        assertEquals("3,5", e.surveyType);
        assertEquals("1", e.deptId);
    }
}
