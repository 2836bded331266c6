/*
 * Helpers for Robolectric tests that talk to a local merchant server over HTTP. startServer
 * launches that server as a child JVM, or reuses one already on port 8686, and sends its output to
 * LOG, which smsCode scans later. waitFor drains the main looper, where answers from network
 * threads land, and polls a condition; nextStarted, waitForToast and the tests build on it. signIn
 * starts the server, resets EventBus and walks LoginActivity through to a built MainActivity.
 */
package com.raltaro.kangmeishangjiash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiash.businessmodel.login_register.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Shared steps of the tests: the stub server (started once, its output in target/stub-server.log),
 * waiting for the server's answers on the main looper, signing in through LoginActivity.
 */
public class Steps {

    /**
     * Holds the server's merged output and is truncated at each launch; if a server was already
     * listening, this run writes nothing to it.
     */
    static final File LOG = new File("target/stub-server.log");

    public static void startServer() throws Exception {
        if (listening()) {
            return;
        }
        final Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/MerchantServer.java")
                .redirectErrorStream(true).redirectOutput(LOG).start();
        // Without this hook the child process would outlive the test JVM and keep holding the
        // port.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                server.destroy();
            }
        });
        // Waits about 30 seconds at most; if the port never opens, this returns anyway and the
        // first request fails instead.
        for (int i = 0; i < 300 && !listening(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean listening() {
        try (Socket socket = new Socket("localhost", 8686)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 500 rounds of 20 ms, about 10 seconds. Work posted to the main looper from other
        // threads only runs when the test idles it, so the condition is checked after each idle.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }

    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Signs in as the seeded merchant and opens MainActivity as LoginActivity does. */
    public static MainActivity signIn() throws Exception {
        startServer();
        // A new start of the app: screens of earlier tests (never destroyed) leave EventBus.
        Field defaultInstance = EventBus.class.getDeclaredField("defaultInstance");
        // Clearing this private static field makes EventBus.getDefault() create a fresh bus.
        defaultInstance.setAccessible(true);
        defaultInstance.set(null, null);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        text(login, R.id.mobile_et).setText("13800138000");
        text(login, R.id.password_et).setText("123456");
        click(login, R.id.login_tv);
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Robolectric records started activities without launching them, so MainActivity is built
        // from the captured intent.
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    public static Intent nextStarted(final Activity activity) throws Exception {
        // The array carries the intent out of the Callable; getNextStartedActivity removes what it
        // returns, so successive calls see successive starts.
        final Intent[] started = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                started[0] = shadowOf(activity).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static TextView text(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    /**
     * Idles once so that work the click posts runs before returning; network replies still need
     * waitFor.
     */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grants the camera and storage permissions, taps the control and answers the picker. */
    public static void pickImage(Activity screen, int control) throws Exception {
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(screen, control);
        answerPicker(screen);
    }

    /** Answers the system picker that the screen started with a new image file. */
    public static void answerPicker(Activity screen) throws Exception {
        Intent picker = nextStarted(screen);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File png = File.createTempFile("pick", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Answers that picker intent with RESULT_OK and the temporary file's Uri through
        // onActivityResult.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** The last SMS code the stub's gateway printed for this mobile. */
    public static String smsCode(String mobile) throws Exception {
        // Each match overwrites the last, so the latest code wins, or null if there is none; the
        // code is the text after the last space, so "SMS 139 code 4711" gives "4711" for mobile
        // "139".
        String code = null;
        List<String> lines = Files.readAllLines(LOG.toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            if (line.startsWith("SMS " + mobile + " ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }
}
