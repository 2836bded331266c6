/*
 * Robolectric tests of how WelcomeActivity starts the app: the agreement dialog on a first start,
 * and on later starts a one-second delay before LoginActivity or MainActivity, plus the update
 * check. State that outlives a test is set by hand: the XIEYIFLAG and LOGINFLAG values in
 * BaseApplication's shared preference helper, and XUpdate's private initialized flag, reset
 * through reflection. laterStart reruns the Application's onCreate so that the start code reads
 * the flags just written.
 */
package com.raltaro.kangmeishangjiash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiash.businessmodel.WelcomeActivity;
import com.raltaro.kangmeishangjiash.businessmodel.login_register.LoginActivity;
import com.raltaro.kangmeishangjiash.popupwindow.WelcomeDialog;
import com.xuexiang.xupdate.XUpdate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    @Test
    public void firstStartShowsTheAgreementDialog() throws Exception {
        // Cleared first, so the check after agreeing proves that the tap initialized XUpdate.
        Field initialized = xUpdateInitialized(false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WelcomeDialog);
        // Back must not dismiss the agreement; only the agree button closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        Steps.click(dialog.findViewById(R.id.agree_tv));
        assertFalse(dialog.isShowing());
        assertTrue(BaseApplication.mSharedPrefConfigUtil.getBoolean("XIEYIFLAG", false));
        assertTrue(initialized.getBoolean(XUpdate.get()));
        assertEquals(LoginActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void laterStartOpensLoginOrMainAfterOneSecond() throws Exception {
        assertEquals(LoginActivity.class.getName(), laterStart(false).getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), laterStart(true).getComponent().getClassName());
    }

    @Test
    public void laterStartChecksForUpdates() throws Exception {
        // Signs in so that the server is running for the update request.
        Steps.signIn();
        xUpdateInitialized(false);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // With versionCode 0 the installed app counts as older than the server's version, so the
        // check must show the update dialog.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        Steps.open(MainActivity.class, laterStart(true));
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.0.1", shadowOf(dialog).getTitle().toString());
        assertEquals("版本 1.0.1：修复已知问题，优化使用体验。", shadowOf(dialog).getMessage().toString());
    }

    /** Agreement accepted before: the app's start runs again, then Welcome. */
    private Intent laterStart(boolean loggedIn) {
        BaseApplication.mSharedPrefConfigUtil.putBoolean("XIEYIFLAG", true);
        BaseApplication.mSharedPrefConfigUtil.putBoolean("LOGINFLAG", loggedIn);
        BaseApplication.mSharedPrefConfigUtil.commit();
        // Rerunning onCreate after the commit makes the app's start code read the new flags.
        RuntimeEnvironment.getApplication().onCreate();
        long start = SystemClock.uptimeMillis();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse(ShadowDialog.getLatestDialog() instanceof WelcomeDialog);
        // The looper clock only moves when idled, so this advances to 1 ms before one second after
        // start, and nothing may start yet. The next millisecond must start the screen and finish
        // Welcome: with start at 100 and no time passed, it idles 999 ms to 1099, then 1 ms to
        // 1100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** XUpdate's flag outlives a test in the sandbox. */
    private Field xUpdateInitialized(boolean value) throws Exception {
        // The flag is written on the instance that XUpdate.get() returns, and the field name must
        // match the library's.
        Field field = XUpdate.class.getDeclaredField("initialized");
        field.setAccessible(true);
        field.setBoolean(XUpdate.get(), value);
        return field;
    }
}
