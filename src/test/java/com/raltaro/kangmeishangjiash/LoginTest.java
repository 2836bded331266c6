/*
 * Robolectric tests for signing in, signing out and cancelling the account. They are checked
 * through toasts, started Activities and the values stored in
 * BaseApplication.mSharedPrefConfigUtil. fill() starts the server, builds LoginActivity, types
 * both fields and taps login. cancelThenConfirm() opens the confirm popup twice: the first time it
 * taps cancel and checks that nothing changed, the second time it taps confirm and checks that the
 * session was wiped and LoginActivity started.
 */
package com.raltaro.kangmeishangjiash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiash.businessmodel.login_register.LoginActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.SettingActivity;
import com.raltaro.kangmeishangjiash.utils.SharedPrefConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void seededAccountOpensMainAndIsStored() throws Exception {
        LoginActivity login = fill("13800138000", "123456");
        // A successful login shows up as MainActivity being started while the login screen
        // finishes.
        assertEquals(MainActivity.class.getName(), Steps.nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        SharedPrefConfigUtil prefs = BaseApplication.mSharedPrefConfigUtil;
        // Login writes these session keys: merchantId, mobile, token and LOGINFLAG. The account
        // used here maps to merchant id 1.
        assertEquals("1", prefs.getString("merchantId", ""));
        assertEquals("13800138000", prefs.getString("mobile", ""));
        assertFalse(prefs.getString("token", "").isEmpty());
        assertTrue(prefs.getBoolean("LOGINFLAG", false));
    }

    @Test
    public void emptyFieldsAndWrongPasswordStayOnLogin() throws Exception {
        fill("", "123456");
        // Empty fields are refused before any request is sent, so the toast can be read at once;
        // the wrong password needs a server reply, so it is awaited with waitForToast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill("13800138000", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        LoginActivity login = fill("13800138000", "654321");
        Steps.waitForToast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        // A failed login must leave LOGINFLAG false, so no session is stored.
        assertFalse(BaseApplication.mSharedPrefConfigUtil.getBoolean("LOGINFLAG", false));
    }

    private LoginActivity fill(String mobile, String password) throws Exception {
        Steps.startServer();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Steps.text(login, R.id.mobile_et).setText(mobile);
        Steps.text(login, R.id.password_et).setText(password);
        Steps.click(login, R.id.login_tv);
        return login;
    }

    @Test
    public void signOutFromShopTab() throws Exception {
        MainActivity main = Steps.signIn();
        // The sign-out row is on the tab05_lv tab.
        Steps.click(main, R.id.tab05_lv);
        cancelThenConfirm(main, R.id.quit_tv);
    }

    @Test
    public void cancelAccountFromSettings() throws Exception {
        MainActivity main = Steps.signIn();
        Steps.click(main, R.id.tab05_lv);
        Steps.click(main, R.id.adout_me);
        cancelThenConfirm(Steps.open(SettingActivity.class, Steps.nextStarted(main)), R.id.tv_zhuxiao);
        // Cancelling the account also finishes MainActivity, not only the settings screen.
        assertTrue(main.isFinishing());
    }

    private void cancelThenConfirm(Activity screen, int row) {
        SharedPrefConfigUtil prefs = BaseApplication.mSharedPrefConfigUtil;
        Steps.click(screen, row);
        // The confirm popup is taken as the newest popup the application has seen; its buttons are
        // found by cancel_tv and sure_tv.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.click(popup.getContentView().findViewById(R.id.cancel_tv));
        assertFalse(popup.isShowing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Cancel must leave the session untouched and start no Activity.
        assertTrue(prefs.getBoolean("LOGINFLAG", false));

        Steps.click(screen, row);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Steps.click(popup.getContentView().findViewById(R.id.sure_tv));
        assertFalse(popup.isShowing());
        // XIEYIFLAG must stay true while the three session strings are emptied; joining them lets
        // one assert check all three.
        assertTrue(prefs.getBoolean("XIEYIFLAG", false));
        assertFalse(prefs.getBoolean("LOGINFLAG", false));
        assertEquals("", prefs.getString("merchantId", "") + prefs.getString("mobile", "") + prefs.getString("token", ""));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
