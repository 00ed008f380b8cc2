package com.nordetia.investigation.module.proposal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.normelor.frame.tool.config.Global;
import com.nordetia.investigation.AppDriver;
import com.nordetia.investigation.R;
import com.nordetia.investigation.camera.CameraSelectView;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.network.GetRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.nordetia.investigation.AppDriver.awaitToast;
import static com.nordetia.investigation.AppDriver.click;
import static com.nordetia.investigation.AppDriver.next;
import static com.nordetia.investigation.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: a proposal entered from home, with a photo, is kept by the server and found by the proposal query. */
@RunWith(RobolectricTestRunner.class)
public class ProposalInputActivityTest {

    /** Static state outlives a test's activities; start each test as a fresh process would. */
    @Before
    public void freshSurveyTypes() {
        Global.setSurveyType(null);
    }

    @Test
    public void proposalWithPhotoIsStoredAndFound() throws Exception {
        Activity home = AppDriver.login("admin", "admin123");
        AppDriver.tapRow(home, R.id.home_menu_rv, 2);
        Activity form = next(home);
        assertTrue(form instanceof ProposalInputActivity);

        type(form, R.id.investigation_accompanying_tv, "张伟");
        type(form, R.id.iproposal_content_tv, "增设公交站点");
        click(form, R.id.investigation_object_rl);
        tap(next(form), R.id.search_list_rv, 1, R.id.account_name_rl);
        click(form, R.id.investigation_object_type_rl);
        tap(next(form), R.id.survey_object_rv, 3, R.id.account_name_rl);
        click(form, R.id.investigation_type_rl);
        Activity types = next(form);
        tap(types, R.id.survey_type_rv, 1, R.id.survey_select_cb);
        click(types, R.id.right_text);
        int before = AppDriver.server().requests();
        click(form, R.id.iproposal_save_tv);
        awaitToast("请选择建议采纳主体");
        assertEquals(before, AppDriver.server().requests());
        click(form, R.id.proposal_adopt_rl);
        tap(next(form), R.id.department_rv, 3, 0);
        takePhoto(form);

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
        assertEquals(p.onsiteTime, p.adviceReadTime);
        assertEquals(1, p.linkURLList.size());
        assertTrue(p.linkURLList.get(0).contains("/files/"));
    }

    /** Takes one photo through the form's photo sheet, the camera writing a small PNG. */
    static void takePhoto(Activity form) throws Exception {
        click(form, R.id.right_image_ll);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(CameraSelectView.FILEPATH, out.getLastPathSegment());
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        AppDriver.idle();
    }

    /** Taps row position of a picker's list: the view inner in the row, or the row itself for 0. */
    static void tap(Activity picker, int list, int position, int inner) throws Exception {
        RecyclerView rv = picker.findViewById(list);
        AppDriver.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        (inner == 0 ? row : row.findViewById(inner)).performClick();
        AppDriver.idle();
    }
}
