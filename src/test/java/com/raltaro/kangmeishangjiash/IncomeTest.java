/*
 * Robolectric tests that drive the income, withdrawal and withdrawal-account screens through real
 * HTTP calls made by HttpUtils. Each test signs in through Steps, then moves between screens with
 * go(), which clicks a view, checks which Activity that click started, and builds it from the same
 * Intent. settle() waits out server round trips by polling the OkHttp dispatcher inside HttpUtils
 * and idling the main looper, so the asserts only run once every reply has reached the screen.
 * tap() reads back the toast a click produces, picker() and pick() open and choose from list
 * dialogs, and sendCode() solves the slider puzzle and waits out the 60 s countdown to get the SMS
 * code.
 */
package com.raltaro.kangmeishangjiash;

import static com.raltaro.kangmeishangjiash.Steps.click;
import static com.raltaro.kangmeishangjiash.Steps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Adapter;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.income.AccountFlowActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.income.CashWithdrawalActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.income.IncomeWithdrawlActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.income.SetAccountActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.income.SetAlipayAccountActivity;
import com.raltaro.kangmeishangjiash.businessmodel.mine.income.SetBankAccountActivity;
import com.raltaro.kangmeishangjiash.net.HttpUtils;
import com.raltaro.kangmeishangjiash.view.yanzhengma.BlockPuzzleDialog;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Income, withdrawal and the withdrawal accounts. Only the two flow tests save accounts, one per type. */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Test
    public void incomeScreenShowsBalancesAndOpensItsRows() throws Exception {
        IncomeWithdrawlActivity income = income(Steps.signIn());
        // The balance prints as raw double text, so 120 shows as "120.0"; the figure comes from
        // the server's data for the signed-in merchant.
        assertEquals("120.0", value(income, R.id.use_money_tv));
        CashWithdrawalActivity form = go(income, R.id.no_withdrawl_lv, CashWithdrawalActivity.class);
        // The form must receive the income screen's available balance: its balance_tv wraps the
        // same money_no_tv text.
        assertEquals("可提现余额" + value(income, R.id.money_no_tv) + "元", value(form, R.id.balance_tv));
        // go() asserts which Activity each row starts, so these lines check navigation only.
        go(income, R.id.account_flow_tv, AccountFlowActivity.class);
        SetAccountActivity chooser = go(income, R.id.withdrawl_account_tv, SetAccountActivity.class);
        go(chooser, R.id.alipy_tv, SetAlipayAccountActivity.class);
        go(chooser, R.id.bank_tv, SetBankAccountActivity.class);
    }

    @Test
    public void withdrawalToAlipayWorksOnceTheAccountIsSavedWithACode() throws Exception {
        MainActivity main = Steps.signIn();
        IncomeWithdrawlActivity income = income(main);
        // Read before any withdrawal, so that one withdrawal of 1 should lower it by exactly 1.
        double before = Double.parseDouble(value(income, R.id.money_no_tv));
        // Type 0 is the first picker entry (Alipay); with no account saved yet the form refuses
        // it, and withdraw() checks that the form stays open.
        withdraw(income, 0, "请先设置该类型的提现账户");
        SetAccountActivity chooser = go(income, R.id.withdrawl_account_tv, SetAccountActivity.class);
        SetAlipayAccountActivity alipay = go(chooser, R.id.alipy_tv, SetAlipayAccountActivity.class);
        text(alipay, R.id.name_et).setText("张三");
        text(alipay, R.id.account_et).setText("zhangsan@example.com");
        // The code from sendCode is typed in before saving; without it, the save is refused.
        text(alipay, R.id.valid_et).setText(sendCode(alipay));
        assertEquals("保存成功", tap(alipay, R.id.add_tv));
        assertTrue(alipay.isFinishing());
        // Reopening the same screen from the chooser must show the saved name and account
        // prefilled.
        alipay = go(chooser, R.id.alipy_tv, SetAlipayAccountActivity.class);
        assertEquals("张三zhangsan@example.com", value(alipay, R.id.name_et) + value(alipay, R.id.account_et));
        withdraw(income, 0, "提现申请已提交");
        // A fresh income screen is opened so that the balance is loaded again after the
        // withdrawal.
        income = go(main, R.id.income_withdrawals_tv, IncomeWithdrawlActivity.class);
        // The 0.001 tolerance absorbs double rounding when the texts are parsed.
        assertEquals(before - 1, Double.parseDouble(value(income, R.id.money_no_tv)), 0.001);
    }

    @Test
    public void withdrawalFormRules() throws Exception {
        CashWithdrawalActivity form = go(income(Steps.signIn()), R.id.no_withdrawl_lv, CashWithdrawalActivity.class);
        // The form's balance arrives as the "money" extra; the -1 default shows up only if the
        // extra is missing.
        double money = form.getIntent().getDoubleExtra("money", -1);
        // With nothing filled, the amount check is the one that answers.
        assertEquals("请输入提现金额", tap(form, R.id.add_tv));
        click(form, R.id.withdrawal_tv);
        // withdrawal_tv fills in the whole balance in String.valueOf form, so 120 gives "120.0".
        assertEquals(String.valueOf(money), value(form, R.id.money_tv));
        assertEquals("请选择提现账户", tap(form, R.id.add_tv));
        // A type's index in this list is the number that withdraw() passes to pick().
        assertEquals(Arrays.asList("支付宝", "银行卡"), picker(form, R.id.select_account));
        pick(1);
        assertEquals("银行卡", value(form, R.id.select_account));
        // With an amount and an account type set, only the over-balance rule is left to fail.
        text(form, R.id.money_tv).setText(String.valueOf(money + 1));
        assertEquals("提现金额超过可提现余额", tap(form, R.id.add_tv));
        assertFalse(form.isFinishing());
    }

    @Test
    public void alipayScreenRules() throws Exception {
        Steps.signIn();
        // The code button checks the stored mobile, so clearing it must stop it before any puzzle
        // dialog opens.
        BaseApplication.mSharedPrefConfigUtil.putString("mobile", "");
        BaseApplication.mSharedPrefConfigUtil.commit();
        assertEquals("请输入手机号", tap(Steps.open(SetAlipayAccountActivity.class, new Intent()), R.id.yam_tv));
        assertFalse(ShadowDialog.getLatestDialog() instanceof BlockPuzzleDialog);
        BaseApplication.mSharedPrefConfigUtil.putString("mobile", "13800138000");
        BaseApplication.mSharedPrefConfigUtil.commit();
        SetAlipayAccountActivity alipay = Steps.open(SetAlipayAccountActivity.class, new Intent());
        settle();
        // Empties the three fields, then each save names the next missing one; the fourth toast
        // comes with every field filled but no code requested.
        checksInOrder(alipay, new int[] {R.id.name_et, R.id.account_et, R.id.valid_et},
                "请输入真实姓名", "请输入支付宝账号", "请输入验证码", "请先获取验证码");
        click(alipay, R.id.yam_tv);
        settle();
        Dialog puzzle = ShadowDialog.getLatestDialog();
        // (x + 50) % 101 never equals x, so the check fails and the dialog stays open with a new
        // puzzle.
        slide(puzzle, 50);
        assertEquals("验证失败，请重新拖动", ((TextView) puzzle.findViewById(R.id.puzzle_error)).getText().toString());
        assertTrue(puzzle.isShowing());
        // sendCode clicks the code button again and solves whichever dialog is now the newest.
        String code = sendCode(alipay);
        // Types a code that is sure to differ from the real one: "000000" unless the real code is
        // "000000", in which case "111111".
        text(alipay, R.id.valid_et).setText(code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", tap(alipay, R.id.add_tv));
        assertFalse(alipay.isFinishing());
    }

    @Test
    public void bankAccountSavedWithACodePrefillsTheScreenAndTakesWithdrawals() throws Exception {
        IncomeWithdrawlActivity income = income(Steps.signIn());
        withdraw(income, 1, "请先设置该类型的提现账户");
        SetAccountActivity chooser = go(income, R.id.withdrawl_account_tv, SetAccountActivity.class);
        SetBankAccountActivity bank = go(chooser, R.id.bank_tv, SetBankAccountActivity.class);
        // The expected provinces come from the same asset file the app reads, in file order, so
        // the picker must list every name in that order.
        JSONArray json = new JSONArray(new String(Files.readAllBytes(Paths.get("src/main/assets/province.json")), StandardCharsets.UTF_8));
        List<String> provinces = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            provinces.add(json.getJSONObject(i).getString("name"));
        }
        assertEquals(provinces, picker(bank, R.id.select_privince));
        // Picks by name rather than by a fixed index, so reordering the file does not break the
        // test.
        pick(provinces.indexOf("广东省"));
        assertEquals(Arrays.asList("中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "交通银行", "招商银行"),
                picker(bank, R.id.select_kaihuhang));
        // Index 5 is the last bank listed above, the one the prefill check expects.
        pick(5);
        text(bank, R.id.city_et).setText("广州市");
        text(bank, R.id.kaihu_zhi_et).setText("天河支行");
        text(bank, R.id.ka_number_et).setText("6222020000001234");
        text(bank, R.id.account_name_et).setText("王五");
        text(bank, R.id.yzm_et).setText(sendCode(bank));
        assertEquals("保存成功", tap(bank, R.id.add_tv));
        assertTrue(bank.isFinishing());
        bank = go(chooser, R.id.bank_tv, SetBankAccountActivity.class);
        // The six fields are joined into one string, so a single assert covers the whole prefilled
        // screen.
        assertEquals("广东省广州市招商银行天河支行6222020000001234王五", value(bank, R.id.select_privince) + value(bank, R.id.city_et)
                + value(bank, R.id.select_kaihuhang) + value(bank, R.id.kaihu_zhi_et) + value(bank, R.id.ka_number_et)
                + value(bank, R.id.account_name_et));
        withdraw(income, 1, "提现申请已提交");
    }

    @Test
    public void bankScreenChecksRunInTheCodesOrder() throws Exception {
        Steps.signIn();
        SetBankAccountActivity bank = Steps.open(SetBankAccountActivity.class, new Intent());
        settle();
        // Seven fields but eight toasts: the last toast comes once every field is filled but no
        // code was requested.
        checksInOrder(bank, new int[] {R.id.select_privince, R.id.city_et, R.id.select_kaihuhang, R.id.kaihu_zhi_et,
                R.id.ka_number_et, R.id.account_name_et, R.id.yzm_et}, "请选择开户省份", "请输入开户城市", "请选择开户银行",
                "请输入开户支行", "请输入银行卡号", "请输入开户人姓名", "请输入验证码", "请先获取验证码");
    }

    /** Empties the fields, then fills them one by one: each save names the first empty one. */
    private static void checksInOrder(Activity screen, int[] fields, String... toasts) throws Exception {
        // Clearing every field first makes the first check fail, whatever earlier steps typed.
        for (int id : fields) {
            text(screen, id).setText("");
        }
        for (int i = 0; i < toasts.length; i++) {
            assertEquals(toasts[i], tap(screen, R.id.add_tv));
            // toasts has one more entry than fields, so the final pass only taps; "1" is just any
            // non-empty value.
            if (i < fields.length) {
                text(screen, fields[i]).setText("1");
            }
        }
    }

    private static IncomeWithdrawlActivity income(MainActivity main) throws Exception {
        // The income row sits on the tab05_lv tab, which has to be selected first.
        click(main, R.id.tab05_lv);
        return go(main, R.id.income_withdrawals_tv, IncomeWithdrawlActivity.class);
    }

    /** Withdraws 1 through the form opened from the income screen, to the picked account type. */
    private static void withdraw(IncomeWithdrawlActivity income, int type, String answer) throws Exception {
        CashWithdrawalActivity form = go(income, R.id.no_withdrawl_lv, CashWithdrawalActivity.class);
        // Called only to open the account list; the returned items are not used here.
        picker(form, R.id.select_account);
        pick(type);
        text(form, R.id.money_tv).setText("1");
        assertEquals(answer, tap(form, R.id.add_tv));
        // Only the success answer finishes the form; any refusal must leave it open.
        assertEquals(answer.equals("提现申请已提交"), form.isFinishing());
    }

    /** Solves the puzzle the code button opens; the button then counts 60 s down. Returns the SMS code. */
    private static String sendCode(Activity screen) throws Exception {
        click(screen, R.id.yam_tv);
        settle();
        Dialog puzzle = ShadowDialog.getLatestDialog();
        // Offset 0 puts the slider exactly on the hinted x, so the check passes and the dialog
        // must close.
        slide(puzzle, 0);
        assertFalse(puzzle.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second into the countdown, the label is "5" plus one digit plus "s" (for example
        // "59s"), and the button no longer takes clicks.
        assertTrue(value(screen, R.id.yam_tv).matches("5\\ds") && !text(screen, R.id.yam_tv).isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        // After the other 59 s (60 s in all), the label returns and the button is usable again.
        assertEquals("获取验证码", value(screen, R.id.yam_tv));
        // Steps.smsCode fetches the code that was sent to the signed-in account's mobile.
        return Steps.smsCode("13800138000");
    }

    private static void slide(Dialog puzzle, int off) throws Exception {
        String hint = ((TextView) puzzle.findViewById(R.id.puzzle_hint)).getText().toString();
        SeekBar seek = (SeekBar) puzzle.findViewById(R.id.puzzle_seek);
        // Parses the number after the full-width colon in the hint, adds the offset and wraps it
        // with % 101. For example, x = 80 with offset 50 gives 130 % 101 = 29.
        seek.setProgress((Integer.parseInt(hint.substring(hint.indexOf('：') + 1)) + off) % 101);
        // setProgress does not fire onStopTrackingTouch, so the listener is called directly to
        // stand in for releasing the slider.
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        settle();
    }

    private static <A extends Activity> A go(Activity from, int id, Class<A> screen) throws Exception {
        click(from, id);
        // The next screen is built from the Intent the click started, so the extras reach it as
        // they would on a device.
        Intent intent = Steps.nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        A next = Steps.open(screen, intent);
        // Waits for the requests the new screen sends while it starts.
        settle();
        return next;
    }

    private static String tap(Activity screen, int id) throws Exception {
        // Resetting first makes a click that shows no toast return null rather than an older
        // toast.
        ShadowToast.reset();
        click(screen, id);
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<String> picker(Activity screen, int id) throws Exception {
        // Remembering the previous dialog lets the wait end only once this click has opened a new
        // one, which may come only after a server reply.
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(screen, id);
        Steps.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != before;
            }
        });
        Adapter adapter = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getAdapter();
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Items are compared by their toString text.
            items.add(String.valueOf(adapter.getItem(i)));
        }
        return items;
    }

    private static void pick(int i) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
        // Idling runs the work the click posted, so the field shows the choice before the next
        // assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String value(Activity screen, int id) {
        return text(screen, id).getText().toString();
    }

    /** Runs the main looper until no request of the app is in flight and every answer was handled. */
    private static void settle() throws Exception {
        // client is a private static field of HttpUtils read by reflection; renaming it breaks
        // every test that calls settle.
        Field field = HttpUtils.class.getDeclaredField("client");
        field.setAccessible(true);
        final Dispatcher calls = ((OkHttpClient) field.get(null)).dispatcher();
        Callable<Boolean> idle = new Callable<Boolean>() {
            public Boolean call() {
                return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
            }
        };
        // Loops because handling one reply on the main thread can start another request; it ends
        // only when the dispatcher is still empty after the looper has run.
        do {
            Steps.waitFor(idle);
            shadowOf(Looper.getMainLooper()).idle();
        } while (!idle.call());
    }
}
