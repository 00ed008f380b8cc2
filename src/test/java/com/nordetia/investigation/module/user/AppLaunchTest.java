/*
 * Launches the app with no stored session and tries to log in with a password but no user name.
 * The attempt must be stopped on the device: a toast appears, the server request count stays the
 * same and no activity is started.
 */
package com.nordetia.investigation.module.user;

import android.app.Activity;

import com.nordetia.investigation.AppDriver;
import com.nordetia.investigation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts from its manifest and, on a fresh install, shows the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void freshInstallShowsLoginAndEmptyNameSendsNothing() throws Exception {
        Activity screen = AppDriver.launch();
        assertTrue(screen instanceof LoginActivity);

        int before = AppDriver.server().requests();
        AppDriver.type(screen, R.id.login_password_edt, "admin123");
        AppDriver.click(screen, R.id.login_tv);
        assertEquals("请输入登录用户名", ShadowToast.getTextOfLatestToast());
        // The pause gives any request that was sent anyway time to reach the server before the
        // count is compared.
        Thread.sleep(200);
        assertEquals(before, AppDriver.server().requests());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
