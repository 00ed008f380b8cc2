/*
 * Covers the session lifecycle through AppDriver and the token and user info held in Global. It
 * checks login validation and token storage, startup with a usable or refused stored token, logout
 * from the drawer, and where each home tile leads. Tests change Global state first and then
 * launch, so what they observe is how startup reacts to that state.
 */
package com.nordetia.investigation.module.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.normelor.frame.tool.config.Global;
import com.nordetia.investigation.AppDriver;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.account.AccountInvestigationActivity;
import com.nordetia.investigation.module.db.GreenDaoHelp;
import com.nordetia.investigation.module.experience.ExperienceActivity;
import com.nordetia.investigation.module.home.HomeActivity;
import com.nordetia.investigation.module.message.MessageQueryActivity;
import com.nordetia.investigation.module.problem.ProblemInputActivity;
import com.nordetia.investigation.module.proposal.ProposalInputActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, log in, log out, home. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * Starts the app from its launcher intent, keeping whatever token and user info the test left
     * in Global, and passes the started activity to AppDriver.next, as AccountEditTest does.
     */
    private static Activity relaunch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return AppDriver.next(AppDriver.start(launcher));
    }

    @Test
    public void loginChecksPasswordThenStoresSessionAndGreets() throws Exception {
        Activity login = AppDriver.launch();
        AppDriver.type(login, R.id.login_name_edt, "admin");
        AppDriver.click(login, R.id.login_tv);
        // A name without a password is stopped with a toast.
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());

        AppDriver.type(login, R.id.login_password_edt, "wrong");
        AppDriver.click(login, R.id.login_tv);
        AppDriver.awaitToast("登录失败~");
        // A refused login must leave the token empty and start no screen.
        assertTrue(Global.getIdToken().isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        AppDriver.type(login, R.id.login_password_edt, "admin123");
        AppDriver.click(login, R.id.login_tv);
        Activity home = AppDriver.next(login);
        assertTrue(home instanceof HomeActivity);
        // Success must finish the login screen and fill both the token and the user info. The
        // greeting uses the display name, not the login name.
        assertTrue(login.isFinishing());
        assertFalse(Global.getIdToken().isEmpty());
        assertEquals("admin", Global.getUserInfo().login);
        assertEquals("您好 管理员 欢迎登录", AppDriver.text(home, R.id.home_name_tv));
    }

    @Test
    public void launchWithStoredTokenLoadsUserAndOpensHome() throws Exception {
        AppDriver.login("admin", "admin123");
        // Only the user info is cleared while the token stays. The display name can then come back
        // only if startup fetches the user again.
        Global.setUserInfo(null);
        Activity screen = relaunch();
        assertTrue(screen instanceof HomeActivity);
        assertEquals("管理员", Global.getUserInfo().cnName);
    }

    @Test
    public void launchWithRefusedTokenTellsAndOpensLogin() throws Exception {
        AppDriver.server();
        // A token the server never issued must make startup show the failure toast, open login and
        // clear the stored token.
        Global.setIdToken("not-a-token-the-server-gave");
        Activity screen = AppDriver.launch();
        assertTrue(screen instanceof LoginActivity);
        assertEquals("获取用户信息失败,请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(Global.getIdToken().isEmpty());
    }

    @Test
    public void logoutFromDrawerOpensLoginAndClearsToken() throws Exception {
        Activity home = AppDriver.login("admin", "admin123");
        AppDriver.click(home, R.id.home_menu_ll);
        AppDriver.click(home, R.id.home_logout_tv);
        assertTrue(AppDriver.next(home) instanceof LoginActivity);
        assertTrue(Global.getIdToken().isEmpty());
    }

    @Test
    public void homeTilesOpenTheirScreensAndDepartmentsAreCached() throws Exception {
        Activity home = AppDriver.login("zhangwei", "zw123456");
        // The array follows the home menu order, so tapping row i must start screens[i].
        Class<?>[] screens = {AccountInvestigationActivity.class, ProblemInputActivity.class,
                ProposalInputActivity.class, ExperienceActivity.class, MessageQueryActivity.class,
                PersonalCenterActivity.class};
        for (int i = 0; i < screens.length; i++) {
            AppDriver.tapRow(home, R.id.home_menu_rv, i);
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // The local department table must reach six rows, the unfiltered list count in
        // DepartmentsActivityTest. The wait lets this finish after the taps.
        AppDriver.await(() -> GreenDaoHelp.queryDepartmentAll().size() == 6);
    }
}
