/*
 * Robolectric tests for the shop tab and for the screens started from its rows, including the
 * agreement pages, the settings links, the call popup and coupon creation. shopTab signs in, opens
 * the tab and waits until jiedanlv_tv and haoping_tv both have text. It is package-visible
 * together with s and closes so ShopSettingTest can reuse them. Most checks compare the component
 * class of the intent a click started, then open some of those intents with Steps.open to test the
 * screen itself.
 */
package com.raltaro.kangmeishangjiash;

import static com.raltaro.kangmeishangjiash.Steps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.raltaro.kangmeishangjiash.bean.ShopDetailsBean;
import com.raltaro.kangmeishangjiash.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiash.businessmodel.main_fragment.CenterFragment;
import com.raltaro.kangmeishangjiash.businessmodel.mine.*;
import com.raltaro.kangmeishangjiash.businessmodel.mine.income.AccountFlowActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.income.IncomeWithdrawlActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.shop_details.ShopDetailsActivity;
import com.raltaro.kangmeishangjiash.net.UrlAddress;
import com.raltaro.kangmeishangjiash.view.ModifyTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** The shop tab, the screens its rows open (settings' rows too) and the coupons. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {

    /** Signs in and waits for the shop tab's shop and statistics. */
    static MainActivity shopTab() throws Exception {
        final MainActivity main = signIn();
        click(main, R.id.tab05_lv);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Both views must be non-empty before the tab counts as loaded; checking only one
                // could leave the other still loading.
                return s(main, R.id.jiedanlv_tv).length() > 0 && s(main, R.id.haoping_tv).length() > 0;
            }
        });
        return main;
    }

    static String s(Activity activity, int id) {
        return text(activity, id).getText().toString();
    }

    static void closes(final Activity screen) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        });
    }

    /**
     * Opens the agreement screen from the given intent and checks its title and the last URL its
     * WebView loaded, as recorded by Robolectric's shadow.
     */
    private static void agreement(Intent started, String title, String url) {
        Activity page = open(ServiceAgreementActivity.class, started);
        assertEquals(title, s(page, R.id.title_tv));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void shopTabShowsTheServersShop() throws Exception {
        final MainActivity main = shopTab();
        // The service time must read as two HH:MM times joined by "-", after the prefix.
        assertTrue(s(main, R.id.service_time_tv).matches("服务时间:\\d\\d:\\d\\d-\\d\\d:\\d\\d"));
        // One string comparison covers eight views in order, separated by single spaces, against
        // fixed values for the signed-in account.
        assertEquals("技师：2人 订单：8单 8 6 75% 25% 80% 50%", s(main, R.id.jishi_num_tv) + " " + s(main, R.id.order_num_tv)
                + " " + s(main, R.id.total_number_tv) + " " + s(main, R.id.success_order_tv) + " " + s(main, R.id.jiedanlv_tv)
                + " " + s(main, R.id.tuidanlv_tv) + " " + s(main, R.id.haoping_tv) + " " + s(main, R.id.fugou_tv));
        // The face image loads asynchronously, so the test waits until a drawable is set.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) main.findViewById(R.id.face_img)).getDrawable() != null;
            }
        });
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MainActivity main = shopTab();
        // rows[i] must start screens[i]. Indices 0, 3, 11, 12, 13 and 14 are used again below, so
        // the order must not change.
        int[] rows = {R.id.mangshi_set_tv, R.id.yaoqingjishi_tv, R.id.income_withdrawals_tv, R.id.update_pass_tv,
                R.id.preview_tv, R.id.share_tv, R.id.account_safe_tv, R.id.hmd_tv, R.id.pjzx_tv, R.id.yhsz_tv,
                R.id.sybb_tv, R.id.adout_me, R.id.merchan_agreement_tv, R.id.security_system_tv, R.id.shop_set_tv};
        Class<?>[] screens = {SetBusyTineActivity.class, InvitingTechnicianActivity.class, IncomeWithdrawlActivity.class,
                SetPassActivity.class, ShopDetailsActivity.class, QRCodeActivity.class, AccountSafeActivity.class,
                HeiMingDanActivity.class, EvaluateActivity.class, YouhuijianListActivity.class, AccountFlowActivity.class,
                SettingActivity.class, ServiceAgreementActivity.class, ServiceAgreementActivity.class, ShopSettingActivity.class};
        Intent[] started = new Intent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            started[i] = nextStarted(main);
            assertEquals(screens[i].getName(), started[i].getComponent().getClassName());
        }
        // Entries 12 and 13 start the same activity, so they are told apart only by title and
        // loaded URL.
        agreement(started[12], "商户协议", UrlAddress.SHANGHUXIEYI);
        agreement(started[13], "保障体系", UrlAddress.BAOZHANGTIZI);
        assertEquals(s(main, R.id.shop_name_tv), ((ShopDetailsBean) started[14].getParcelableExtra("shopDetailsBean")).getName());
        Activity pass = open(SetPassActivity.class, started[3]);
        // A click on update_tv must finish SetPassActivity straight away.
        click(pass, R.id.update_tv);
        assertTrue(pass.isFinishing());
        Activity busy = open(SetBusyTineActivity.class, started[0]);
        assertEquals("忙时设置", s(busy, R.id.title_tv));
        assertTrue(busy.findViewById(R.id.modiftTabLayout) instanceof ModifyTabLayout);
        assertTrue(busy.findViewById(R.id.tran_vp) instanceof ViewPager);
        Activity settings = open(SettingActivity.class, started[11]);
        click(settings, R.id.tv_about);
        assertEquals(AboutMeActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
        click(settings, R.id.tv_user_xieyi);
        agreement(nextStarted(settings), "用户注册协议", UrlAddress.FUWUXIEYI);
        click(settings, R.id.tv_yinsi_xieyi);
        agreement(nextStarted(settings), "隐私保护政策", UrlAddress.YINSIZHENGCE);

        click(main, R.id.kefu_tv);
        // kefu_tv shows a popup. Confirming it must start an ACTION_DIAL intent with the service
        // number as a tel: URI.
        PopupWindow call = shadowOf(main.getApplication()).getLatestPopupWindow();
        assertTrue(call.isShowing());
        click(call.getContentView().findViewById(R.id.sure_tv));
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL + " tel:400-0000-000", dial.getAction() + " " + dial.getDataString());

        click(main, R.id.service_project_tv);
        // After service_project_tv is clicked, the only visible fragment must be a CenterFragment.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment instanceof CenterFragment, fragment.isVisible());
        }
    }

    /** Expiry switch on, 2030-01-05 picked. */
    private static void pickDate(Activity coupon) {
        click(coupon, R.id.youxiaoswitch);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 0 means January.
        picker.updateDate(2030, 0, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void couponWithExpiryIsListedOnReturn() throws Exception {
        MainActivity main = shopTab();
        click(main, R.id.yhsz_tv);
        // The list is kept as an ActivityController, not opened with open(), so it can be paused
        // and resumed after the coupon is saved.
        ActivityController<YouhuijianListActivity> list =
                Robolectric.buildActivity(YouhuijianListActivity.class, nextStarted(main)).setup();
        click(list.get(), R.id.right_text);
        AddYouhuijuanActivity coupon = open(AddYouhuijuanActivity.class, nextStarted(list.get()));
        final String name = "满减券" + System.nanoTime() % 100000;
        String[] values = {name, "100", "20", "10"};
        int[] fields = {R.id.name_tv, R.id.money_total_tv, R.id.money_youhuitv, R.id.nums_tv};
        // Each save click must toast the prompt for the next empty field in the order of fields,
        // and that field is then filled.
        String[] toasts = {"请输入优惠券名称", "请输入满多少元可用", "请输入优惠金额", "请输入发放数量"};
        for (int i = 0; i < fields.length; i++) {
            click(coupon, R.id.save_tv);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            text(coupon, fields[i]).setText(values[i]);
        }
        pickDate(coupon);
        // Switching expiry off must clear date_tv; the second pick then shows the date formatted
        // as year-month-day.
        click(coupon, R.id.youxiaoswitch);
        assertEquals("", s(coupon, R.id.date_tv));
        pickDate(coupon);
        assertEquals("2030-01-05", s(coupon, R.id.date_tv));
        click(coupon, R.id.save_tv);
        waitForToast("保存成功");
        assertTrue(coupon.isFinishing());

        // Pausing and resuming the list makes it reload, so the new coupon can show up.
        list.pause().resume();
        final View shownList = list.get().findViewById(R.id.recycler_view);
        final ArrayList<View> found = new ArrayList<>();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Rows are found by their full text: name, threshold, discount, count and date,
                // joined by two spaces. Each poll appends matches to found, and the wait ends once
                // any match exists.
                shownList.findViewsWithText(found, name + "  满100减20  共10张  2030-01-05", View.FIND_VIEWS_WITH_TEXT);
                return !found.isEmpty();
            }
        });
    }
}
