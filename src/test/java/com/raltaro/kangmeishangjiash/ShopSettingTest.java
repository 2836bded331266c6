/*
 * Robolectric tests for ShopSettingActivity and BusinessHoursActivity, reusing shopTab, s and
 * closes from ShopTabTest through a static import. Each test opens settings from the intent the
 * shop tab starts, which carries a ShopDetailsBean, then edits and saves and waits for the screen
 * to finish. back() then pauses and resumes MainActivity and waits for the tab to show the saved
 * value. Persisted data is read again from a fresh settings intent or from the "mechantPhoto"
 * shared preference.
 */
package com.raltaro.kangmeishangjiash;

import static com.raltaro.kangmeishangjiash.ShopTabTest.*;
import static com.raltaro.kangmeishangjiash.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.test.platform.app.InstrumentationRegistry;

import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiash.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.BusinessHoursActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.ShopSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Shop settings and business hours, opened from the shop tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopSettingTest {

    /**
     * The remainder keeps the suffix to at most five digits.
     */
    private final String name = "店铺" + System.nanoTime() % 100000;

    /**
     * Tests either open the returned intent or read only its shopDetailsBean extra.
     */
    private static Intent settings(MainActivity main) throws Exception {
        click(main, R.id.shop_set_tv);
        return nextStarted(main);
    }

    /** Back on the shop tab, which reloads on resume. */
    private static void back(final MainActivity main, final int id, final String shown) throws Exception {
        // Pausing and then resuming drives the activity lifecycle; the wait then holds until the
        // view with this id shows the expected text.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shown.equals(s(main, id));
            }
        });
    }

    @Test
    public void editShopWithNewLogo() throws Exception {
        MainActivity main = shopTab();
        // The logo path is read before editing so the test can tell a new upload from the old one.
        String old = BaseApplication.mSharedPrefConfigUtil.getString("mechantPhoto", "");
        Intent started = settings(main);
        ShopDetailsBean shop = started.getParcelableExtra("shopDetailsBean");
        ShopSettingActivity setting = open(ShopSettingActivity.class, started);
        // One comparison checks that every field is prefilled from the bean; time_tv must hold the
        // start and end times joined by "-".
        assertEquals(shop.getName() + shop.getDesc() + shop.getInAdvance() + shop.getPhone() + shop.getStartTime() + "-"
                + shop.getEndTime(), s(setting, R.id.name_et) + s(setting, R.id.content_et) + s(setting, R.id.time_et)
                + s(setting, R.id.customer_phone_et) + s(setting, R.id.time_tv));

        Steps.pickImage(setting, R.id.add_img);
        text(setting, R.id.name_et).setText(name);
        click(setting, R.id.right_text);
        closes(setting);

        back(main, R.id.shop_name_tv, name);
        String logo = BaseApplication.mSharedPrefConfigUtil.getString("mechantPhoto", "");
        // The logo path must be at least seven characters long, or substring throws; its first
        // seven must be "upload/".
        assertEquals("upload/", logo.substring(0, 7));
        assertNotEquals(old, logo);
    }

    @Test
    public void emptyFieldsToastInOrderThenSaveKeepsLogo() throws Exception {
        MainActivity main = shopTab();
        String logo = BaseApplication.mSharedPrefConfigUtil.getString("mechantPhoto", "");
        ShopSettingActivity setting = open(ShopSettingActivity.class, settings(main));
        int[] fields = {R.id.name_et, R.id.content_et, R.id.time_et, R.id.customer_phone_et};
        // toasts[i] is the message expected when fields[i] is the first empty field, and values[i]
        // then fills it. With nanoTime not negative, 1000 plus a remainder below 9000 gives four
        // digits, so the phone number has eleven digits.
        int[] toasts = {R.string.shop_text95, R.string.shop_text96, R.string.shop_text97, R.string.shop_text23};
        String[] values = {name, "上门推拿", "3", "1390000" + (1000 + System.nanoTime() % 9000)};
        // Every field is cleared first so the first save click fails on the first check.
        for (int field : fields) {
            text(setting, field).setText("");
        }
        for (int i = 0; i < fields.length; i++) {
            click(setting, R.id.right_text);
            assertEquals(setting.getString(toasts[i]), ShadowToast.getTextOfLatestToast());
            text(setting, fields[i]).setText(values[i]);
        }
        click(setting, R.id.right_text);
        closes(setting);

        back(main, R.id.shop_name_tv, name);
        ShopDetailsBean shop = settings(main).getParcelableExtra("shopDetailsBean");
        // No image was picked here, so the logo must equal the path read before editing, while
        // description, advance time and phone must come back as typed.
        assertEquals(values[1] + values[2] + values[3] + logo,
                shop.getDesc() + shop.getInAdvance() + shop.getPhone() + shop.getLogo());
    }

    @Test
    public void businessHoursSaved() throws Exception {
        MainActivity main = shopTab();
        final ShopSettingActivity setting = open(ShopSettingActivity.class, settings(main));
        // A one-element array lets the anonymous condition hand the started intent back out.
        final Intent[] started = new Intent[1];
        // the row is inert until the weekday dictionary loads
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll clicks the row again, until a click starts an activity.
                click(setting, R.id.business_hours_rl);
                started[0] = shadowOf(setting).getNextStartedActivity();
                return started[0] != null;
            }
        });
        BusinessHoursActivity hours = open(BusinessHoursActivity.class, started[0]);
        // time_tv holds "HH:MM-HH:MM", so the split gives start and end. The start picker,
        // formatted with %02d:%02d, must match the start; for example, hour 9 and minute 0 give
        // "09:00".
        String[] times = s(setting, R.id.time_tv).split("-");
        TimePicker start = (TimePicker) hours.findViewById(R.id.tp_datetimepicker_starttime);
        assertEquals(times[0] + times[0] + times[1], s(hours, R.id.start_time_tv)
                + String.format("%02d:%02d", start.getHour(), start.getMinute()) + s(hours, R.id.end_time_tv));

        RecyclerView days = (RecyclerView) hours.findViewById(R.id.week_rlv);
        // Each of the seven day rows must be selected exactly when week_tv contains its label.
        for (int i = 0; i < 7; i++) {
            assertEquals(s(setting, R.id.week_tv).contains(label(days, i)), selected(days, i));
        }
        boolean sunday = selected(days, 6);
        // Tapping the last row must flip its selection, whichever state it started in.
        click(days.getChildAt(6));
        assertNotEquals(sunday, selected(days, 6));
        List<String> chosen = new ArrayList<>();
        String shown = "";
        // This rebuilds the expected week text: each chosen label followed by two spaces, in row
        // order. For example, two chosen days give "A  B  ".
        for (int i = 0; i < 7; i++) {
            if (selected(days, i)) {
                chosen.add(label(days, i));
                shown += label(days, i) + "  ";
            }
        }
        // Only the start time changes, to 08:05; the end time must be kept.
        start.setHour(8);
        start.setMinute(5);

        click(hours, R.id.right_text);
        closes(hours);
        assertEquals("08:05-" + times[1] + shown, s(setting, R.id.time_tv) + s(setting, R.id.week_tv));
        back(main, R.id.service_time_tv, "服务时间:08:05-" + times[1]);
        ShopDetailsBean shop = settings(main).getParcelableExtra("shopDetailsBean");
        // The saved weekday list must equal the chosen labels in row order.
        assertEquals(chosen, shop.getWeekdayList());
    }

    private static String label(RecyclerView days, int i) {
        return ((TextView) days.getChildAt(i).findViewById(R.id.item_label_tv)).getText().toString();
    }

    private static boolean selected(RecyclerView days, int i) {
        // Selected day rows are drawn with white text; any other colour counts as not selected.
        return ((TextView) days.getChildAt(i).findViewById(R.id.item_label_tv)).getCurrentTextColor() == Color.WHITE;
    }
}
