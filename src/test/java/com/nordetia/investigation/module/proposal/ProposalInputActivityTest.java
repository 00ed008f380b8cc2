/*
 * Drives the proposal form from home row 2 in Robolectric, including a photo, and then checks the
 * stored record through the onsite query for infoType 2. A save without an adopting department
 * must show a toast and send nothing. After the department is picked and a photo taken, the save
 * finishes the form. The record then has to hold the chosen codes and one uploaded file link.
 */
package com.nordetia.investigation.module.proposal;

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

/** A proposal entered from home, with a photo, is kept by the server and found by the proposal query. */
@RunWith(RobolectricTestRunner.class)
public class ProposalInputActivityTest {


    @Test
    public void proposalWithPhotoIsStoredAndFound() throws Exception {
        Activity home = AppDriver.login("admin", "admin123");
        AppDriver.tapRow(home, R.id.home_menu_rv, 2);
        Activity form = next(home);
        assertTrue(form instanceof ProposalInputActivity);

        type(form, R.id.investigation_accompanying_tv, "张伟");
        type(form, R.id.iproposal_content_tv, "增设公交站点");
        click(form, R.id.investigation_object_rl);
        AppDriver.tapRow(next(form), R.id.search_list_rv, 1, R.id.account_name_rl);
        click(form, R.id.investigation_object_type_rl);
        AppDriver.tapRow(next(form), R.id.survey_object_rv, 3, R.id.account_name_rl);
        click(form, R.id.investigation_type_rl);
        Activity types = next(form);
        AppDriver.tapRow(types, R.id.survey_type_rv, 1, R.id.survey_select_cb);
        click(types, R.id.right_text);
        // Counted here so the assertion shows the rejected save made no request.
        int before = AppDriver.server().requests();
        click(form, R.id.iproposal_save_tv);
        awaitToast("请选择建议采纳主体");
        assertEquals(before, AppDriver.server().requests());
        click(form, R.id.proposal_adopt_rl);
        // Department row 3 is stored as adviceDeptId "4"; object row 1 becomes targetName and
        // object type row 3 becomes targetType "4".
        AppDriver.tapRow(next(form), R.id.department_rv, 3, 0);
        // One photo is taken, so one link is expected in linkURLList below.
        AppDriver.takePhoto(form);

        click(form, R.id.iproposal_save_tv);
        awaitToast("建议录入成功~");
        assertTrue(form.isFinishing());

        Map<String, Object> query = new HashMap<>();
        query.put("infoType", 2);
        query.put("onsiteInfo", "增设公交站点");
        List<OnsitesBean> found = GetRepository.getInstance().getOnsites(query).blockingFirst().getResult();
        assertEquals(1, found.size());
        OnsitesBean p = found.get(0);
        assertEquals("增设公交站点", p.adviceInfo);
        assertEquals("4", p.adviceDeptId);
        assertEquals("南湖社区居委会", p.targetName);
        assertEquals("4", p.targetType);
        assertEquals("2", p.surveyType);
        // The stored read time equals the onsite time of the new record.
        assertEquals(p.onsiteTime, p.adviceReadTime);
        assertEquals(1, p.linkURLList.size());
        // The link only has to point under the server's files path, not at a fixed name.
        assertTrue(p.linkURLList.get(0).contains("/files/"));
    }
}
