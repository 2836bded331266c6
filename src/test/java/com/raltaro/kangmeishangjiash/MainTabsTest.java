/*
 * Robolectric tests for the main screen's bottom tab bar and its order badge, each starting from
 * Steps.signIn. The tab test clicks through the tabs and uses assertSelected to check three
 * things: exactly one fragment is visible, it has the class at the same index of FRAGMENTS, and
 * only that tab shows the highlighted colour and icon. The order test waits for the badge count,
 * checks the order list, feeds counts to setOrderMessageNum, then posts an OrderSucessEventBus on
 * the default EventBus. It drives the main looper's clock to see the badge hidden and then shown
 * again. The last test checks that no alert dialog appears after loading.
 */
package com.raltaro.kangmeishangjiash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.base.BaseApplication;
import com.raltaro.kangmeishangjiash.bean.eventbus.OrderSucessEventBus;
import com.raltaro.kangmeishangjiash.businessmodel.MainActivity;
import com.raltaro.kangmeishangjiash.businessmodel.main_fragment.CenterFragment;
import com.raltaro.kangmeishangjiash.businessmodel.main_fragment.OrderFragment;
import com.raltaro.kangmeishangjiash.businessmodel.main_fragment.ShopFragment;
import com.raltaro.kangmeishangjiash.businessmodel.main_fragment.TechnicianUpdateFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * Index i of TABS, ICONS and FRAGMENTS describes the same tab, and assertSelected reads all
     * three by position, so they must keep the same length and order.
     */
    static final int[] TABS = {R.id.tab01_lv, R.id.tab02_lv, R.id.tab03_lv, R.id.tab05_lv};
    static final int[] ICONS = {R.mipmap.icon_bottom_04_true, R.mipmap.icon_bottom_02_true, R.mipmap.icon_bottom_03_true, R.mipmap.icon_bottom_05_true};
    static final Class<?>[] FRAGMENTS = {OrderFragment.class, TechnicianUpdateFragment.class, CenterFragment.class, ShopFragment.class};

    @Test
    public void eachTabShowsItsFragmentAndIsTheOnlyOneHighlighted() throws Exception {
        MainActivity main = Steps.signIn();
        assertSelected(main, 0);
        // The sequence visits every tab, returns to the first, and ends on index 3, which the
        // repeat click below relies on.
        for (int tab : new int[]{1, 2, 3, 0, 3}) {
            Steps.click(main, TABS[tab]);
            assertSelected(main, tab);
        }
        // Clicking the tab that is already selected must keep the same fragment instance;
        // assertSame checks identity, not just class.
        Fragment shop = visibleFragment(main);
        Steps.click(main, TABS[3]);
        assertSame(shop, visibleFragment(main));
        assertSelected(main, 3);
    }

    @Test
    public void orderTabListsTheOrdersAndReloadsAfterAnOrderEvent() throws Exception {
        MainActivity main = Steps.signIn();
        TextView badge = Steps.text(main, R.id.order_message_num);
        // The count arrives from an asynchronous load, so the test waits for the badge instead of
        // asserting at once.
        Steps.waitFor(shows(badge, "8"));
        RecyclerView orders = (RecyclerView) main.findViewById(R.id.order_rlv);
        assertEquals(8, orders.getAdapter().getItemCount());
        // findViewByPosition returns a row only if position 0 is laid out; otherwise this line
        // throws before the name check.
        TextView first = (TextView) orders.getLayoutManager().findViewByPosition(0).findViewById(R.id.customer_tv);
        assertEquals("张女士", first.getText().toString());
        int[] nums = {1, 99, 100, 0};
        // Each text pairs with the count at the same index; null means the badge is not VISIBLE.
        // For example, 100 must show the ellipsis text and 0 must hide the badge.
        String[] texts = {"1", "99", "···", null};
        for (int i = 0; i < nums.length; i++) {
            main.setOrderMessageNum(nums[i]);
            assertEquals(texts[i], shown(badge));
        }

        OrderSucessEventBus event = new OrderSucessEventBus();
        event.setSucess(true);
        EventBus.getDefault().post(event);
        // The clock is advanced to 1 ms short of a second, background work gets half a second, and
        // queued tasks run. The badge must be hidden at that point, and must show the count again
        // only after the final millisecond brings the clock to 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(badge));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Steps.waitFor(shows(badge, "8"));
    }

    @Test
    public void sameVersionShowsNoUpdate() throws Exception {
        // initThirdConfig runs before signIn so its setup is in place when MainActivity starts.
        BaseApplication.getInstance().initThirdConfig();
        MainActivity main = Steps.signIn();
        Steps.waitFor(shows(Steps.text(main, R.id.order_message_num), "8"));
        // After the orders load, the sleep and idle give late work time to post any dialog before
        // the null check.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Builds a polling condition; calling text.equals on the result makes a hidden badge (null)
     * count as false instead of throwing.
     */
    private Callable<Boolean> shows(final TextView badge, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(shown(badge));
            }
        };
    }

    private String shown(TextView badge) {
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    private void assertSelected(MainActivity main, int selected) {
        assertEquals(FRAGMENTS[selected], visibleFragment(main).getClass());
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = Steps.text(main, TABS[i]);
            int colour = main.getResources().getColor(i == selected ? R.color.main_bottom_true : R.color.main_bottom_false);
            assertEquals(colour, tab.getCurrentTextColor());
            // getCompoundDrawables()[1] is the top drawable. The selected tab must have been built
            // from its ICONS entry, and every other tab from a different resource.
            int icon = shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId();
            assertEquals(i == selected, icon == ICONS[i]);
        }
    }

    /**
     * The assertNull inside the loop fails as soon as a second visible fragment turns up. The
     * result is therefore the single visible fragment, or null when none is visible.
     */
    private Fragment visibleFragment(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull(shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
