/*
 * Exercises the survey-ledger form opened from home's first menu row against the seeded server,
 * using AppDriver's static helpers plus local ones. openForm registers the Media provider under
 * the "media" authority before logging in, so album can insert pictures that the album screen then
 * lists. fill supplies every required field so a test can reach save. Photo tests add pictures
 * through camera and album, then save. assertLinks reads the saved ledger back from the server and
 * fetches its last link, and failureDialog waits for the dialog that offers to retry failed
 * uploads.
 */
package com.nordetia.investigation.module.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.app.FragmentManager;
import android.widget.GridView;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.support.v7.widget.RecyclerView;

import com.nordetia.investigation.AppDriver;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.save.EntrySaveActivity;
import com.nordetia.investigation.module.experience.ExperienceActivity;
import com.nordetia.investigation.module.jsonbean.OnsitesBean;
import com.nordetia.investigation.module.jsonbean.network.GetRepository;
import com.nordetia.investigation.module.problem.ProblemInputActivity;
import com.nordetia.investigation.module.proposal.ProposalInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import static com.nordetia.investigation.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** A survey ledger with photos entered from home, its pickers, the upload
 * retry, the saved-ledger screen and the ledger picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LedgerEntryTest {

    @Test
    public void ledgerEnteredFromHomeIsSavedAndShown() throws Exception {
        Activity form = openForm();
        assertEquals("管理员", text(form, R.id.investigation_people_tv));
        assertEquals("办公室", text(form, R.id.investigation_department_tv));

        // Each empty check shows its toast and sends nothing.
        int before = server().requests();
        save(form, "请输入随同调研人员");
        type(form, R.id.investigation_accompanying_etv, "王科长");
        save(form, "请输入调研台账内容");
        type(form, R.id.investigation_content_etv, "走访企业生产情况");
        save(form, "请选择调研对象类别");
        // Tapped on their text, the two labels open their pickers as their rows do.
        click(form, R.id.investigation_object_type_tv);
        // Category row 2 is picked, and the form shows its name.
        AppDriver.row(next(form), R.id.survey_object_rv, 2).findViewById(R.id.account_name_rl).performClick();
        assertEquals("社会组织", text(form, R.id.investigation_object_type_tv));
        save(form, "请选择调研方式");
        click(form, R.id.investigation_type_tv);
        Activity methods = next(form);
        // Method rows 1 and 2 are ticked and the title's right text confirms; the form joins the
        // names with a comma, in row order.
        AppDriver.row(methods, R.id.survey_type_rv, 1).findViewById(R.id.survey_select_cb).performClick();
        AppDriver.row(methods, R.id.survey_type_rv, 2).findViewById(R.id.survey_select_cb).performClick();
        click(methods, R.id.right_text);
        assertEquals("座谈会,走访", text(form, R.id.investigation_type_tv));
        save(form, "请选择调研对象");
        assertEquals(before, server().requests());

        // A date after today is refused; an earlier one is taken.
        Calendar day = Calendar.getInstance();
        // Tomorrow, which is after today.
        day.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(form, R.id.investigation_time_rl, day);
        assertEquals("选择时间不能大于今天!", ShadowToast.getTextOfLatestToast());
        // The form still shows today in yyyy-MM-dd, so the refused date left it unchanged.
        assertEquals(today(), text(form, R.id.investigation_time_tv));
        // Tomorrow minus three is two days before today.
        day.add(Calendar.DAY_OF_MONTH, -3);
        pickDate(form, R.id.investigation_time_rl, day);
        // Built without zero padding, and with 1 added because Calendar months start at 0; month
        // index 2 with day 5 becomes "-3-5".
        String picked = day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH);
        assertEquals(picked, text(form, R.id.investigation_time_tv));

        // Survey object: the server's targets, narrowed by each keystroke.
        click(form, R.id.investigation_object_rl);
        Activity search = next(form);
        RecyclerView targets = search.findViewById(R.id.search_list_rv);
        // The server offers five targets; typing the search text narrows the list to one.
        await(() -> targets.getAdapter().getItemCount() == 5);
        type(search, R.id.search_etwd, "中学");
        await(() -> targets.getAdapter().getItemCount() == 1);
        AppDriver.row(search, R.id.search_list_rv, 0).findViewById(R.id.account_name_rl).performClick();
        // Picking a target finishes the search screen and writes the name into the form.
        assertTrue(search.isFinishing());
        assertEquals("第一中学", text(form, R.id.investigation_object_tv));

        click(form, R.id.investigation_save_tv);
        awaitToast("台账录入成功~");
        Activity saved = next(form);
        assertTrue(saved instanceof EntrySaveActivity);
        assertEquals("第一中学", text(saved, R.id.investigation_object_tv));
        assertEquals("走访企业生产情况", text(saved, R.id.investigation_content_tv));
        assertEquals("社会组织", text(saved, R.id.investigation_object_type_tv));

        // Next steps open problem, proposal and experience entry.
        assertNextStep(saved, R.id.save_problem_tv, ProblemInputActivity.class);
        assertNextStep(saved, R.id.save_proposal_tv, ProposalInputActivity.class);
        assertNextStep(saved, R.id.save_heart_tv, ExperienceActivity.class);
        // Edit returns to the open form; saving again and leaving by back closes it.
        click(saved, R.id.save_edit_tv);
        assertTrue(saved.isFinishing());
        assertFalse(form.isFinishing());
        click(form, R.id.investigation_save_tv);
        awaitToast("台账录入成功~");
        // The second save opens a new saved screen, and leaving it by back finishes the form as
        // well.
        Activity again = next(form);
        click(again, R.id.toolbar_back);
        assertTrue(form.isFinishing());
    }

    @Test
    public void ledgerPickerQueriesThePickedDatesAndMethods() throws Exception {
        Activity form = openForm();
        // Category row 0 with a typed object; fill also picks method row 1.
        fill(form, 0, "城南新建小区");
        click(form, R.id.investigation_save_tv);
        awaitToast("台账录入成功~");
        Activity saved = next(form);

        // Nothing in the app opens the ledger picker; it is opened here over the saved ledger.
        AccountListActivity.start(saved);
        Activity picker = next(saved);
        type(picker, R.id.ledger_object_etv, "城南新建小区");
        click(picker, R.id.ledger_query_tv);
        RecyclerView rows = picker.findViewById(R.id.ledger_result_rv);
        // Exactly one ledger matches the typed object.
        await(() -> rows.getAdapter().getItemCount() == 1);
        AppDriver.row(picker, R.id.ledger_result_rv, 0).performClick();
        assertTrue(picker.isFinishing());

        // A method the ledger was not entered with finds nothing (the form's pick shows checked).
        AccountListActivity.start(saved);
        picker = next(saved);
        type(picker, R.id.ledger_object_etv, "城南新建小区");
        click(picker, R.id.ledger_mode_rl);
        Activity methods = next(picker);
        // Row 1 is already ticked from the form's pick, so tapping it unticks it and tapping row 4
        // ticks that one, leaving row 4 alone.
        AppDriver.row(methods, R.id.survey_type_rv, 1).findViewById(R.id.survey_select_cb).performClick();
        AppDriver.row(methods, R.id.survey_type_rv, 4).findViewById(R.id.survey_select_cb).performClick();
        click(methods, R.id.right_text);
        click(picker, R.id.ledger_query_tv);
        awaitLoaded(picker);
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.ledger_result_rv)).getAdapter().getItemCount());

        // No method picked (the one left ticked is unticked) stands for the first method alone,
        // which this ledger was not entered with.
        AccountListActivity.start(saved);
        picker = next(saved);
        type(picker, R.id.ledger_object_etv, "城南新建小区");
        click(picker, R.id.ledger_mode_rl);
        methods = next(picker);
        // Row 4 comes up ticked from the previous pick.
        CheckBox ticked = AppDriver.row(methods, R.id.survey_type_rv, 4).findViewById(R.id.survey_select_cb);
        assertTrue(ticked.isChecked());
        ticked.performClick();
        click(methods, R.id.right_text);
        // With nothing ticked, the label shows the first method's name.
        assertEquals("“四不两直”方式", text(picker, R.id.ledger_mode_tv));
        click(picker, R.id.ledger_query_tv);
        awaitLoaded(picker);
        assertEquals(0, ((RecyclerView) picker.findViewById(R.id.ledger_result_rv)).getAdapter().getItemCount());

        // An end before the start is refused and nothing is sent.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Only the end is set, to yesterday, so the start lies after it.
        pickDate(picker, R.id.ledger_end_time_tv, yesterday);
        int before = server().requests();
        click(picker, R.id.ledger_query_tv);
        assertEquals("开始时间不能大于结束时间!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server().requests());
    }

    @Test
    public void missingPhotoFailsAloneAndTheOthersUpload() throws Exception {
        Activity form = openForm();
        // One picture on the device, tapped once.
        album(form, 1, 1);
        camera(form, true);
        // The album's picture is gone from the device before the ledger is saved.
        assertTrue(new File(form.getFilesDir(), "album0.png").delete());
        fill(form, 1, "南湖花园");
        click(form, R.id.investigation_save_tv);
        View dialog = failureDialog(form);
        // Of two photos only the deleted one fails, so the count is 1.
        assertEquals("有1张图片上传失败,请点击继续上传！", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void photosFromCameraAndAlbumUpToSixAreDeletedAndUploaded() throws Exception {
        Activity form = openForm();
        camera(form, true);
        RecyclerView grid = form.findViewById(R.id.investigation_image_rv);
        assertEquals(1, grid.getAdapter().getItemCount());

        // The album offers the device's six pictures with five slots left.
        album(form, 6, 6);
        assertEquals("最多只能选择5张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(6, grid.getAdapter().getItemCount());
        // A seventh photo from the camera is refused.
        click(form, R.id.right_image_ll);
        sheet(R.id.btn_take_photo);
        assertEquals("抱歉！最多只能选择6张图片", ShadowToast.getTextOfLatestToast());

        // The viewer's delete removes the photo from the form.
        AppDriver.row(form, R.id.investigation_image_rv, 0).findViewById(R.id.photo_image_iv).performClick();
        Activity viewer = next(form);
        click(viewer, R.id.pager_delete_rl);
        // Deleting from the viewer opened on position 0 leaves 6 - 1 = 5.
        assertEquals(5, grid.getAdapter().getItemCount());

        fill(form, 1, "东湖花园");
        click(form, R.id.investigation_save_tv);
        awaitToast("台账录入成功~");
        assertLinks(next(form), 5);
    }

    @Test
    public void failedUploadIsRetriedAndUploadsTheRest() throws Exception {
        Activity form = openForm();
        album(form, 1, 1);
        // The capture file is left empty, so its upload fails while the album photo uploads.
        File unfinished = camera(form, false);
        fill(form, 1, "西湖花园");
        click(form, R.id.investigation_save_tv);
        View dialog = failureDialog(form);
        assertEquals("有1张图片上传失败,请点击继续上传！", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        assertEquals("继续上传", ((TextView) dialog.findViewById(R.id.confirm)).getText().toString());

        // Writing a real PNG into the same file lets the retry succeed, giving 2 links.
        image(unfinished);
        dialog.findViewById(R.id.confirm).performClick();
        awaitToast("台账录入成功~");
        assertLinks(next(form), 2);
    }

    /** Waits for the dialog that offers to upload the failed photos again and returns its view. */
    private static View failureDialog(Activity form) throws Exception {
        FragmentManager fm = ((FragmentActivity) form).getSupportFragmentManager();
        await(() -> fm.findFragmentByTag("MessageDialog") != null);
        // Returns the view of the dialog fragment.
        return fm.findFragmentByTag("MessageDialog").getView();
    }

    /** The ledger the saved screen shows has `count` photo links on the server, each fetchable. */
    private static void assertLinks(Activity saved, int count) throws Exception {
        OnsitesBean bean = (OnsitesBean) saved.getIntent().getSerializableExtra(EntrySaveActivity.ONSITES);
        // blockingFirst waits for the server's first answer about the ledger with this id.
        List<String> links = GetRepository.getInstance().getOnsitesId(bean.id).blockingFirst().getResult().linkURLList;
        assertEquals(count, links.size());
        // Only the last link is fetched; it must answer 200, with an image content type and at
        // least one byte.
        HttpURLConnection http = (HttpURLConnection) new URL(links.get(count - 1)).openConnection();
        assertEquals(200, http.getResponseCode());
        assertTrue(http.getContentType().startsWith("image/"));
        assertTrue(http.getInputStream().read() >= 0);
    }

    /** The camera path: the system camera writes (or, unfinished, only creates) its output file. */
    private static File camera(Activity form, boolean finished) throws Exception {
        click(form, R.id.right_image_ll);
        sheet(R.id.btn_take_photo);
        // The capture intent was started for result, and its EXTRA_OUTPUT holds the FileProvider
        // URI of the file the camera should write.
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The FileProvider's "external" root is external storage.
        File file = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        if (finished) {
            image(file);
        } else {
            // Creates an empty file, which exists but holds no image.
            file.createNewFile();
        }
        // Returns RESULT_OK with no data, because the photo travels through the output file, not
        // the result intent.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        idle();
        return file;
    }

    /** The album path: the device holds `pictures` images, of which the first `taps` are tapped. */
    private static void album(Activity form, int pictures, int taps) throws Exception {
        for (int i = 0; i < pictures; i++) {
            ContentValues values = new ContentValues();
            // Each picture is written as album<i>.png in the files directory, and its path is
            // inserted into the Media provider.
            values.put(MediaStore.Images.Media.DATA, image(new File(form.getFilesDir(), "album" + i + ".png")).getPath());
            form.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        click(form, R.id.right_image_ll);
        sheet(R.id.btn_pick_photo);
        View root = next(form).getWindow().getDecorView();
        // Takes the first GridView in the album window; taps go to positions 0 through taps - 1,
        // without an item view.
        GridView grid = (GridView) find(root, GridView.class);
        for (int i = 0; i < taps; i++) {
            grid.performItemClick(null, i, i);
        }
        // Takes the first Button found depth-first as the album's confirm button.
        find(root, Button.class).performClick();
        idle();
    }

    private static File image(File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            // A 40×30 PNG is enough for a picture the app can read and upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void sheet(int button) throws Exception {
        // The latest dialog is the photo action sheet opened by right_image_ll; the given button
        // chooses camera or album.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        idle();
    }

    private static void awaitLoaded(Activity activity) throws Exception {
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        // The query has been answered once its loading dialog is removed.
        await(() -> fm.findFragmentByTag("LoadingDialog") == null);
    }

    /** Fills the required fields; the survey object is typed text that matches no target. */
    private static void fill(Activity form, int category, String object) throws Exception {
        type(form, R.id.investigation_accompanying_etv, "李主任");
        type(form, R.id.investigation_content_etv, "座谈了解情况");
        pickCategory(form, category);
        pickMethods(form, 1);
        click(form, R.id.investigation_object_rl);
        Activity search = next(form);
        type(search, R.id.search_etwd, object);
        // The free-text row appears once text is typed, and tapping it takes the typed text as the
        // survey object.
        await(() -> search.findViewById(R.id.item_name_ll).getVisibility() == View.VISIBLE);
        click(search, R.id.item_name_ll);
        assertEquals(object, text(form, R.id.investigation_object_tv));
    }

    /** The device's media store: the images the album lists. */
    public static class Media extends ContentProvider {
        /**
         * Holds the inserted paths in insertion order. The provider stays empty until album
         * inserts.
         */
        private final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The one column is DATA, and every stored path is listed regardless of projection,
            // selection or order.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.Images.Media.DATA));
            // The new row's URI ends in the count after the insert, so the second insert returns
            // ".../2".
            return Uri.withAppendedPath(uri, String.valueOf(paths.size()));
        }

        @Override
        public String getType(Uri uri) {
            return "image/*";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever removed; reports 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Nothing is ever changed; reports 0 rows.
            return 0;
        }
    }

    private static void assertNextStep(Activity saved, int label, Class<?> screen) throws Exception {
        click(saved, label);
        // getNextStartedActivity takes the intent off the queue, so each call sees only the screen
        // its own label opened.
        assertEquals(screen.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    private static String today() {
        // Zero-padded, as the form shows its default date.
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
    }

    private static void pickDate(Activity form, int row, Calendar day) throws Exception {
        click(form, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        ((DatePicker) find(root, DatePicker.class)).updateDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // The first Button found depth-first in the picker dialog is taken as its confirm button.
        find(root, Button.class).performClick();
        idle();
    }

    /**
     * Depth-first, pre-order: the view itself is checked before its children, and the first match
     * wins; returns null when nothing matches.
     */
    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity openForm() throws Exception {
        // Registered before login so that the form's album queries reach this provider.
        Robolectric.setupContentProvider(Media.class, "media");
        Activity home = login("admin", "admin123");
        tapRow(home, R.id.home_menu_rv, 0);
        Activity form = next(home);
        assertTrue(form instanceof AccountInvestigationActivity);
        return form;
    }

    private static void save(Activity form, String toast) throws Exception {
        click(form, R.id.investigation_save_tv);
        // The toast is read right after the click, so each refusal must show its toast without
        // waiting.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * row indexes the category list shown by the picker.
     */
    static void pickCategory(Activity form, int row) throws Exception {
        click(form, R.id.investigation_object_type_rl);
        Activity picker = next(form);
        AppDriver.row(picker, R.id.survey_object_rv, row).findViewById(R.id.account_name_rl).performClick();
    }

    /**
     * Each tap toggles a checkbox, so a row already ticked becomes unticked; the right text
     * confirms the choice.
     */
    static void pickMethods(Activity form, int... rows) throws Exception {
        click(form, R.id.investigation_type_rl);
        Activity picker = next(form);
        for (int r : rows) {
            AppDriver.row(picker, R.id.survey_type_rv, r).findViewById(R.id.survey_select_cb).performClick();
        }
        click(picker, R.id.right_text);
    }
}
