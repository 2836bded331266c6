/*
 * Runs the main screen. Four bottom tab buttons swap fragments inside the id_content frame. Each
 * fragment is created on its first selection and added once; after that it is only hidden and
 * shown, and lastFragment records which one to hide next. MainActivity_ViewBinding fills in the
 * tab fields and the badge TextView, and setSelect touches the tabs, so they must be bound before
 * initViews runs. initViews also registers with EventBus and starts an XUpdate check. Events
 * posted elsewhere then refresh the order, center or technician fragment, and order refreshes pass
 * through mHandler and refreshRunnable.
 */
package com.raltaro.kangmeishangjiash.businessmodel;

import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.base.BaseActivity;
import com.raltaro.kangmeishangjiash.base.BaseFragment;
import com.raltaro.kangmeishangjiash.base.BasePresenter;
import com.raltaro.kangmeishangjiash.bean.eventbus.AddProjectSucessEventBus;
import com.raltaro.kangmeishangjiash.bean.eventbus.OrderSucessEventBus;
import com.raltaro.kangmeishangjiash.bean.eventbus.UpdateInfoSuccessEventBus;
import com.raltaro.kangmeishangjiash.businessmodel.main_fragment.CenterFragment;
import com.raltaro.kangmeishangjiash.businessmodel.main_fragment.MessageFragment;
import com.raltaro.kangmeishangjiash.businessmodel.main_fragment.OrderFragment;
import com.raltaro.kangmeishangjiash.businessmodel.main_fragment.ShopFragment;
import com.raltaro.kangmeishangjiash.businessmodel.main_fragment.TechnicianUpdateFragment;
import com.raltaro.kangmeishangjiash.net.UrlAddress;
import com.raltaro.kangmeishangjiash.popupwindow.DialogPopwindow;
import com.raltaro.kangmeishangjiash.utils.CommonUtils;
import com.raltaro.kangmeishangjiash.utils.CustomUpdateParser;
import com.raltaro.kangmeishangjiash.view.DragPointView;
import com.xuexiang.xupdate.XUpdate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements DragPointView.OnDragListencer {

    /**
     * The four tab buttons map to fragment indices 0, 1, 2 and 4; there is no tab for index 3, so
     * tab05Lv pairs with 4.
     */
    RadioButton tab01Lv;
    RadioButton tab02Lv;
    RadioButton tab03Lv;
    RadioButton tab05Lv;

    FrameLayout idContent;
    LinearLayout rootLv;
    /**
     * Badge for the order count, driven by setOrderMessageNum.
     */
    TextView orderMessageNum;


    /**
     * Each fragment field stays null until its tab is first chosen in setSelect; messageFragment
     * is touched only by hideFragment.
     */
    MessageFragment messageFragment;
    TechnicianUpdateFragment technicianFragment;
    CenterFragment centerFragment;
    OrderFragment orderFragment; //订单
    ShopFragment mineFragment;  //门店信息


    /**
     * Fragment currently shown; setSelect hides it at the start of the next switch.
     */
    private BaseFragment lastFragment;
    /**
     * Holds the index last passed from a tab click (0, 1, 2 or 4); initViews selects it on start,
     * so the order tab opens first.
     */
    int selectIndex = 0; // 初始选择

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {

        // Also paints the tab icons through setViewClickStatus, so the bound tab fields are needed
        // here.
        setSelect(selectIndex);

        EventBus.getDefault().register(this);


        // Checks UrlAddress.VERSIONLATEST for a newer build on any network, with
        // CustomUpdateParser reading the response.
        XUpdate.newBuild(mContext)
                .updateUrl(UrlAddress.VERSIONLATEST)
                .isWifiOnly(false)
                .updateParser(new CustomUpdateParser())
                .update();

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }


    /**
     * Each tab stores its index in selectIndex before switching; the tab05_lv case uses 4 to match
     * the case in setSelect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab01_lv:
                selectIndex = 0;
                setSelect(0);
                break;
            case R.id.tab02_lv:
                selectIndex = 1;
                setSelect(1);

                break;
            case R.id.tab03_lv:
                selectIndex = 2;
                setSelect(2);
                break;
            case R.id.tab05_lv:
                selectIndex = 4;
                setSelect(4);
                break;
        }
    }


    /**
     * 切换显示的Fragment
     */
    public void setSelect(int i) { // select fragment
        FragmentManager fm = getSupportFragmentManager();
        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        // The hide is queued before the target is checked. If the chosen fragment is already
        // visible, the method returns without commit, so the queued hide is dropped and nothing
        // changes. Example: tapping tab 0 while the order fragment shows leaves the screen as it
        // is.
        if (lastFragment != null) {
            //隐藏上一个Fragment
            transaction.hide(lastFragment);
        }
        // An index other than 0, 1, 2 or 4 falls through, so only the hide of lastFragment is
        // committed and lastFragment keeps its old value.
        switch (i) {
            case 0:

                if (orderFragment != null && orderFragment.isVisible()) {
                    return;
                }
                // On the first visit the fragment is created and added in the same transaction
                // that shows it; later visits reuse the instance and keep its state.
                if (orderFragment == null) {
                    orderFragment = new OrderFragment();
                    transaction.add(R.id.id_content, orderFragment);
                }
                transaction.show(orderFragment);
                setViewClickStatus(i);
                // Recorded only after the transaction is built, so the next call hides this
                // fragment.
                lastFragment = orderFragment;
                break;

            case 1:
                if (technicianFragment != null && technicianFragment.isVisible()) {
                    return;
                }
                if (technicianFragment == null) {
                    technicianFragment = new TechnicianUpdateFragment();
                    transaction.add(R.id.id_content, technicianFragment);
                }

                transaction.show(technicianFragment);
                setViewClickStatus(i);
                lastFragment = technicianFragment;
                break;
            case 2:
                if (centerFragment != null && centerFragment.isVisible()) {
                    return;
                }
                if (centerFragment == null) {
                    centerFragment = new CenterFragment();
                    transaction.add(R.id.id_content, centerFragment);
                }
                transaction.show(centerFragment);
                setViewClickStatus(i);
                lastFragment = centerFragment;
                break;
            case 4:
                if (mineFragment != null && mineFragment.isVisible()) {
                    return;
                }
                if (mineFragment == null) {
                    mineFragment = new ShopFragment();
                    transaction.add(R.id.id_content, mineFragment);
                }
                transaction.show(mineFragment);
                setViewClickStatus(i);
                lastFragment = mineFragment;
                break;

        }
        // commit only schedules the transaction, so the switch takes effect on a later main-thread
        // pass, not on return.
        transaction.commit();
    }


    /**
     * 改变颜色及图片
     */
    private void setViewClickStatus(int index) {
        // Every tab is first reset to its unselected icon and colour, so at most one tab ends up
        // highlighted.
        resetImgs();
        switch (index) {
            case 0:
                tab01Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_04_true, 0, 0);
                tab01Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                break;
            case 1:
                tab02Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_02_true, 0, 0);
                tab02Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                break;
            case 2:
                tab03Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_03_true, 0, 0);
                tab03Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                break;
            case 4:
                tab05Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_05_true, 0, 0);
                tab05Lv.setTextColor(getResources().getColor(R.color.main_bottom_true));
                break;
        }
    }

    /**
     * Queues a hide for each fragment already created, including messageFragment, on a transaction
     * the caller supplies and must commit.
     */
    public void hideFragment(FragmentTransaction transaction) {
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (technicianFragment != null) {
            transaction.hide(technicianFragment);
        }
        if (centerFragment != null) {
            transaction.hide(centerFragment);
        }
        if (orderFragment != null) {
            transaction.hide(orderFragment);

        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }


    public void resetImgs() {
        tab01Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_04_false, 0, 0);
        tab02Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_02_false, 0, 0);
        tab03Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_03_false, 0, 0);
        tab05Lv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.icon_bottom_05_false, 0, 0);

        tab01Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab02Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab03Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
        tab05Lv.setTextColor(getResources().getColor(R.color.main_bottom_false));
    }

    /**
     * Built when the activity is constructed on the main thread, so posted runnables run where
     * fragment views may be touched.
     */
    Handler mHandler = new Handler();
    Runnable refreshRunnable = new Runnable() {
        public void run() {
            // Reaches the order fragment that setSelect creates for tab 0, which initViews selects
            // at start.
            orderFragment.setRefreshData();
        }
    };

    @Override
    protected void onDestroy() {
        // A refresh still pending would reach the order fragment after it has left.
        mHandler.removeCallbacks(refreshRunnable);
        super.onDestroy();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whichever thread posted it, so the
     * fragment can update its views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddProjectSucessEventBus eventBus) {
        // Events with isSucess false are ignored; only a successful add reloads the center
        // fragment.
        if (eventBus != null && eventBus.isSucess()) {
            centerFragment.setOnData();//新建后重新查询
        }
    }

    /**
     * Empty body required by DragPointView.OnDragListencer; dragging the point out has no effect
     * here.
     */
    @Override
    public void onDragOut() {

    }


    // 延迟一秒后刷新订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderSucessEventBus eventBus) {
        if (eventBus != null && eventBus.isSucess()) {
            // Each successful event queues its own refresh, so two events a moment apart cause two
            // refreshes.
            mHandler.postDelayed(refreshRunnable, 1000);
        }
    }


    /**
     * Refreshes at once, and does nothing if the order tab was never opened.
     */
    public void refreshOrder() {
        if (orderFragment != null)
            orderFragment.setRefreshData();
    }


    /**
     * 信息更新之后
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateInfoSuccessEventBus eventBus) {
        // Uses the same success filter as the other handlers and refreshes the technician
        // fragment.
        if (eventBus != null && eventBus.isSucess()) {
            technicianFragment.setRefresh();
        }
    }


    public void setOrderMessageNum(int num) {


        // Does nothing once unbind has cleared the badge field.
        if (orderMessageNum != null) {
            // Zero hides the badge, 1 to 99 shows the number, and any other value (negatives, or
            // 100 and above) shows "···". Example: 7 shows "7", 150 shows "···".
            if (num == 0) {
                orderMessageNum.setVisibility(View.GONE);
            } else if (num > 0 && num < 100) {
                orderMessageNum.setVisibility(View.VISIBLE);
                orderMessageNum.setText(String.valueOf(num));
            } else {
                orderMessageNum.setVisibility(View.VISIBLE);
                orderMessageNum.setText("···");
            }
        }

    }

    /**
     * Set by showNoticeDialog; the listener below needs it to exist before any click.
     */
    DialogPopwindow dialogPopwindow;

    View.OnClickListener noticeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    break;
                // Opens the info settings through CommonUtils.goToSetInfo, then closes the dialog.
                case R.id.sure_tv:
                    CommonUtils.goToSetInfo(mContext);
                    dialogPopwindow.dismiss();
                    break;
            }
        }
    };


    /**
     * Builds the dialog from string resources and centres it over rootLv. Any exception is
     * swallowed, so a failure shows no dialog and raises no error.
     */
    private void showNoticeDialog() {
        try {
            dialogPopwindow = new DialogPopwindow(mContext, noticeClickListener,
                    mContext.getResources().getString(R.string.notice_info),
                    mContext.getResources().getString(R.string.cancel),
                    mContext.getResources().getString(R.string.home_text06));
            dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
        }
    }
}
