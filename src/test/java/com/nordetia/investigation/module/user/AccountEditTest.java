/*
 * Exercises the profile and password screens as the seed user, covering each local check, a save
 * the server refuses and one it accepts. The profile test edits department and phone, then
 * relaunches the app to confirm the new values come back through startup rather than from screen
 * state. The password test changes the password, proves the change at login and then changes it
 * back. Its closing steps matter to any later test that logs in with the seed password.
 */
package com.nordetia.investigation.module.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.normelor.frame.tool.config.Global;
import com.nordetia.investigation.AppDriver;
import com.nordetia.investigation.R;
import com.nordetia.investigation.module.home.HomeActivity;
import com.nordetia.investigation.module.search.DepartmentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The profile (with the department picker, subject 0) and the password change. They change
 * the seed user wangqiang, whom no other test uses; the password test sets it back.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountEditTest {

    @Test
    public void profileShowsUserAndSavesPickedDepartmentAndPhone() throws Exception {
        Activity home = AppDriver.login("wangqiang", "wq123456");
        // Home menu row 5 opens the profile; SessionTest maps this index to
        // PersonalCenterActivity.
        AppDriver.tapRow(home, R.id.home_menu_rv, 5);
        Activity profile = AppDriver.next(home);
        assertEquals("wangqiang", AppDriver.text(profile, R.id.user_login_name_tv));
        assertEquals("王强", AppDriver.text(profile, R.id.user_name_tv));
        assertEquals("组织部", AppDriver.text(profile, R.id.user_department_tv));
        assertEquals("13800000004", AppDriver.text(profile, R.id.user_telephone_et));
        assertEquals("正常", AppDriver.text(profile, R.id.user_state_et));

        AppDriver.click(profile, R.id.user_department_rl);
        Activity picker = AppDriver.next(profile);
        assertTrue(picker instanceof DepartmentsActivity);
        // Row 4 must close the picker and write the code and name, separated by two spaces, into
        // the field. After the relaunch below, this pick shows up as department id 5.
        AppDriver.tapRow(picker, R.id.department_rv, 4);
        assertTrue(picker.isFinishing());
        assertEquals("0301  生态环境局", AppDriver.text(profile, R.id.user_department_tv));

        // An empty phone number must be rejected with a toast.
        AppDriver.type(profile, R.id.user_telephone_et, "");
        AppDriver.click(profile, R.id.update_save_tv);
        assertEquals("请填写电话号码", ShadowToast.getTextOfLatestToast());

        // A session the server no longer knows: the save is refused and the screen says so.
        String token = Global.getIdToken();
        // The real token is saved first so the later save can restore it. The phone is refilled
        // next, so only the bad token can cause this failure.
        Global.setIdToken("expired");
        AppDriver.type(profile, R.id.user_telephone_et, "13900000004");
        AppDriver.click(profile, R.id.update_save_tv);
        AppDriver.awaitToast("个人信息修改失败!!!");
        // A refused save leaves the profile open for another try.
        assertFalse(profile.isFinishing());

        Global.setIdToken(token);
        AppDriver.click(profile, R.id.update_save_tv);
        AppDriver.awaitToast("个人信息修改成功~~~");
        assertTrue(profile.isFinishing());

        // The next launch loads the account from the server with the new department and phone.
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertTrue(AppDriver.next(AppDriver.start(launcher)) instanceof HomeActivity);
        // Id 5 is the department picked from row 4 above.
        assertEquals(Long.valueOf(5), Global.getUserInfo().deptId);
        assertEquals("13900000004", Global.getUserInfo().contactPhone);
    }

    @Test
    public void passwordChecksThenChangeTakesEffectAtLogin() throws Exception {
        Activity home = AppDriver.login("wangqiang", "wq123456");
        AppDriver.click(home, R.id.home_menu_ll);
        AppDriver.click(home, R.id.home_update_password_tv);
        Activity screen = AppDriver.next(home);
        assertEquals("wangqiang", AppDriver.text(screen, R.id.update_user_name_tv));

        // The request count taken here must be unchanged after the four invalid entries, which
        // shows each check stops the save without contacting the server.
        int before = AppDriver.server().requests();
        // Each row holds current, new and repeated password plus the expected toast. Every row
        // fills one more field than the last, so each reaches the next check in turn. The last row
        // differs only in the repeat.
        String[][] steps = {
                {"", "", "", "请输入当前登录密码!"},
                {"wq123456", "", "", "请输入新密码!"},
                {"wq123456", "new-pass", "", "请再次输入新密码!"},
                {"wq123456", "new-pass", "new-pas", "请确认两次新密码输入是否一致!"}};
        for (String[] s : steps) {
            fill(screen, s[0], s[1], s[2]);
            assertEquals(s[3], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(before, AppDriver.server().requests());

        // A wrong current password gets past the local checks, so the failure toast here comes
        // from the server, and the screen stays open.
        fill(screen, "not-current", "new-pass", "new-pass");
        AppDriver.awaitToast("密码修改失败!!!");
        assertFalse(screen.isFinishing());

        fill(screen, "wq123456", "new-pass", "new-pass");
        AppDriver.awaitToast("密码修改成功~~~");
        assertTrue(screen.isFinishing());

        AppDriver.click(home, R.id.home_logout_tv);
        Activity login = AppDriver.next(home);
        // After the change the old password must fail and the new one must succeed.
        logIn(login, "wq123456");
        AppDriver.awaitToast("登录失败~");
        logIn(login, "new-pass");
        home = AppDriver.next(login);
        assertTrue(home instanceof HomeActivity);

        // Set the seed password back through the same screen.
        AppDriver.click(home, R.id.home_update_password_tv);
        screen = AppDriver.next(home);
        fill(screen, "new-pass", "wq123456", "wq123456");
        AppDriver.awaitToast("密码修改成功~~~");
    }

    /**
     * Types the current, new and repeated password in that order, then taps save.
     */
    private static void fill(Activity screen, String current, String next, String again) throws Exception {
        AppDriver.type(screen, R.id.update_login_password_tv, current);
        AppDriver.type(screen, R.id.update_new_password_tv, next);
        AppDriver.type(screen, R.id.update_new_password_tv2, again);
        AppDriver.click(screen, R.id.update_save_tv);
    }

    /**
     * Types the seed user's name and the given password, then taps login.
     */
    private static void logIn(Activity login, String password) throws Exception {
        AppDriver.type(login, R.id.login_name_edt, "wangqiang");
        AppDriver.type(login, R.id.login_password_edt, password);
        AppDriver.click(login, R.id.login_tv);
    }
}
