package com.nordetia.investigation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.nordetia.investigation.camera.CameraSelectView;
import com.nordetia.investigation.fileuploading.FileUploaderManager;
import com.nordetia.investigation.module.db.GreenDaoHelp;
import com.normelor.frame.tool.config.Global;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as Android and a user would under Robolectric: starts the server stand-in,
 * grants the manifest's permissions, launches the launcher activity and follows each activity
 * the app starts.
 */
public final class AppDriver {

    private static StubServer server;

    /** The controller behind each activity start() made, for recreate(). */
    private static final Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.WeakHashMap<>();

    private AppDriver() {
    }

    /** Starts the server stand-in once, on a free port, and points the app at it. */
    public static StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("investigation.server.url", server.baseUrl());
        }
        return server;
    }

    /** Grants every permission the manifest asks for, as a user allowing them. */
    public static void grantManifestPermissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    /** Launches the manifest's launcher activity and returns the screen the app settles on. */
    public static Activity launch() throws Exception {
        freshProcess();
        server();
        grantManifestPermissions();
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = start(launcher);
        return next(splash);
    }

    /**
     * Robolectric keeps one JVM for all tests, while a real launch starts a new process: clear the
     * static state the app keeps for its process (Global's caches, the database handles, the
     * uploader and EventBus's subscribers of earlier tests).
     */
    public static void freshProcess() throws Exception {
        // The native graphics runtime looks its JNI classes up on first use; done first on an app
        // worker thread (photo decoding), that lookup fails and aborts the JVM. Do it here.
        File probe = File.createTempFile("probe", ".png");
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        try (FileOutputStream out = new FileOutputStream(probe)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (java.io.FileInputStream in = new java.io.FileInputStream(probe)) {
            BitmapFactory.decodeFileDescriptor(in.getFD());
        }
        probe.delete();
        reset(Global.class, "sContext");
        reset(GreenDaoHelp.class, null);
        reset(FileUploaderManager.class, null);
        reset(EventBus.class, null);
        // The camera's folder is fixed when its class loads, FileProvider caches its roots.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        CameraSelectView.FILEPATH = downloads.getAbsolutePath();
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // As on a device, the public Download folder lies inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
    }

    private static void reset(Class<?> type, String keep) throws Exception {
        for (Field field : type.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) && !Modifier.isFinal(mod) && !field.getType().isPrimitive()
                    && !field.getName().equals(keep)) {
                field.setAccessible(true);
                field.set(null, null);
            }
        }
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        controller.setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Makes the activity anew as Android does when the device turns, and returns the new one. */
    public static Activity recreate(Activity activity) {
        ActivityController<? extends Activity> controller = controllers.remove(activity);
        controller.recreate();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Waits until the app starts another activity, starts it and returns it. */
    public static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        return start(started[0]);
    }

    /** Runs the main looper, letting timers and background work finish, until cond holds. */
    public static void await(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!cond.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        idle();
    }

    /** Lets posted work and the background threads' answers run. */
    public static void idle() throws Exception {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** Waits for the latest toast to read text. */
    public static void awaitToast(String text) throws Exception {
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Launches the app and logs in through the login screen; returns the home screen. */
    public static Activity login(String name, String password) throws Exception {
        Activity login = launch();
        type(login, R.id.login_name_edt, name);
        type(login, R.id.login_password_edt, password);
        click(login, R.id.login_tv);
        return next(login);
    }

    /** Row `position` of the RecyclerView `listId`, laying the list out first. */
    public static View row(Activity activity, int listId, int position) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps row `position` of the RecyclerView `listId`. */
    public static void tapRow(Activity activity, int listId, int position) throws Exception {
        tapRow(activity, listId, position, 0);
    }

    /** Taps the view `innerId` in row `position` (the row itself for 0). */
    public static void tapRow(Activity activity, int listId, int position, int innerId) throws Exception {
        View row = row(activity, listId, position);
        (innerId == 0 ? row : row.findViewById(innerId)).performClick();
        idle();
    }

    /** Takes one photo through a form's photo sheet, the system camera writing a small PNG. */
    public static void takePhoto(Activity form) throws Exception {
        click(form, R.id.right_image_ll);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        Intent camera = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = new File(CameraSelectView.FILEPATH, out.getLastPathSegment());
        file.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    public static void click(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
