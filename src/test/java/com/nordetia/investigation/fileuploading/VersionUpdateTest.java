/*
 * Drives the app from login to home against the seeded server and checks the update flow. A newer
 * version in the server data makes home show the dialog tagged "updatedialog"; its OK button
 * downloads the APK into external storage and then starts an install intent through the
 * FileProvider. One case recreates home and closes the restored dialog with back. The last case
 * starts a second server from an edited copy of the seed and points the app at it through a system
 * property. It restores the first server's URL in finally, so later tests reach that server again.
 */
package com.nordetia.investigation.fileuploading;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordetia.investigation.AppDriver;
import com.nordetia.investigation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home checks the server for a newer version, downloads its APK and asks to install it. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

    /**
     * Serves as the directory under external storage, the APK's file name and the prefix of the
     * provider authority.
     */
    private static final String PKG = "com.nordetia.investigation";

    @Test
    public void newerVersionIsDownloadedAndInstallAsked() throws Exception {
        FragmentActivity home = (FragmentActivity) AppDriver.login("admin", "admin123");
        // A one-element array lets the lambda hand the found fragment out, since a lambda can only
        // capture effectively final locals.
        DialogFragment[] dialog = new DialogFragment[1];
        // Waits for both the fragment and its Dialog, because the fragment can be added before it
        // has a dialog, and the lookups below would then fail on null.
        AppDriver.await(() -> (dialog[0] = (DialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag("updatedialog")) != null && dialog[0].getDialog() != null);
        android.app.Dialog shown = dialog[0].getDialog();
        assertEquals("可立即下载更新~~~", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
        shown.findViewById(R.id.bt_ok).performClick();

        // The expected file is external storage +
        // "/com.nordetia.investigation/download/com.nordetia.investigation.apk".
        File apk = new File(Environment.getExternalStorageDirectory(), PKG + "/download/" + PKG + ".apk");
        Intent[] install = new Intent[1];
        // The install intent is the next activity started on the application, so waiting for it
        // also waits for the download to finish.
        AppDriver.await(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        assertEquals("下载完成，开始安装", String.valueOf(ShadowToast.getTextOfLatestToast()));
        byte[] served;
        // Fetches the same file straight from the server, so the download can be compared byte for
        // byte.
        try (InputStream in = new URL(AppDriver.server().baseUrl() + "files/investigation-1.1.apk").openStream()) {
            served = readAll(in);
        }
        assertArrayEquals(served, Files.readAllBytes(apk.toPath()));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The install goes through a content URI from the app's FileProvider, whose authority is
        // the package name plus ".fileprovider".
        assertEquals("content", install[0].getData().getScheme());
        assertEquals(PKG + ".fileprovider", install[0].getData().getAuthority());
        assertTrue(install[0].getData().getPath().endsWith("/" + PKG + "/download/" + PKG + ".apk"));
    }

    @Test
    public void updateDialogMadeAnewByTurningClosesOnBack() throws Exception {
        FragmentActivity home = (FragmentActivity) AppDriver.login("admin", "admin123");
        AppDriver.await(() -> home.getSupportFragmentManager().findFragmentByTag("updatedialog") != null);
        // Recreating the activity stands for a rotation: the fragment manager restores the dialog
        // fragment, but not the listener that code set on it.
        FragmentActivity turned = (FragmentActivity) AppDriver.recreate(home);
        // The dialog the system made anew has no listener (home may have asked again and shown another).
        UpdateDialog restored = null;
        // Skips any dialog home showed again after recreation, since that one carries a listener.
        // If several match, the last one found is kept.
        for (Fragment shown : turned.getSupportFragmentManager().getFragments()) {
            if (shown instanceof UpdateDialog && ((UpdateDialog) shown).getOnSelectClickListener() == null) {
                restored = (UpdateDialog) shown;
            }
        }
        // Back is sent to the dialog's own window. idle lets the dismissal transaction run before
        // isAdded is checked.
        restored.getDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppDriver.idle();
        assertFalse(restored.isAdded());
    }

    /** The app sends only its appId, so the server's data decides; this one has nothing newer. */
    @Test
    public void noNewerVersionDeletesCachedApks() throws Exception {
        // Kept so its URL can be put back in finally.
        StubServer seeded = AppDriver.server();
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject version = seed.getAsJsonObject("appVersion");
        // Setting update to false and content to 1.0 makes the server answer that nothing is
        // newer.
        version.addProperty("update", false);
        version.addProperty("content", 1.0);
        File seedFile = File.createTempFile("seed", ".json");
        Files.write(seedFile.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port, and baseUrl carries the chosen one.
        StubServer current = StubServer.start(0, seedFile.getPath());
        System.setProperty("investigation.server.url", current.baseUrl());
        try {
            AppDriver.freshProcess(); // the device's storage as launch() lays it out
            File cached = new File(Environment.getExternalStorageDirectory(), PKG + "/download/" + PKG + ".apk");
            cached.getParentFile().mkdirs();
            // Three arbitrary bytes; the check below only asks whether the file still exists.
            Files.write(cached.toPath(), new byte[]{1, 2, 3});
            FragmentActivity home = (FragmentActivity) AppDriver.login("admin", "admin123");
            // Home deletes the cached APK when no update is offered, and by then it has shown no
            // dialog.
            AppDriver.await(() -> !cached.exists());
            assertNull(home.getSupportFragmentManager().findFragmentByTag("updatedialog"));
        } finally {
            System.setProperty("investigation.server.url", seeded.baseUrl());
            current.stop();
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies until read returns -1 at end of stream; with this non-empty buffer, read does not
        // return 0.
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
