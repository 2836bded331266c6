/*
 * Wires IncomeWithdrawlActivity to its layout. Each field is looked up by id under the root view
 * and assigned to the activity. The three clickable views (the withdraw entry, account flow and
 * withdrawal account) forward their clicks to the activity's onClick. unbind later clears the
 * fields and listeners. The first constructor uses the activity's decor view as the root; the
 * second accepts any root that contains these ids.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class IncomeWithdrawlActivity_ViewBinding implements Unbinder {
  private IncomeWithdrawlActivity target;

  private View noWithdrawlLvView;
  private View accountFlowTvView;
  private View withdrawlAccountTvView;

  @UiThread
  public IncomeWithdrawlActivity_ViewBinding(IncomeWithdrawlActivity target) {
    // Delegates with the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeWithdrawlActivity_ViewBinding(final IncomeWithdrawlActivity target, View source) {
    this.target = target;

    View view;
    // The whole LinearLayout is clickable, and its id is the value that onClick switches on.
    view = Utils.findRequiredView(source, R.id.no_withdrawl_lv, "field 'noWithdrawlLv' and method 'onClick'");
    target.noWithdrawlLv = Utils.castView(view, R.id.no_withdrawl_lv, "field 'noWithdrawlLv'", LinearLayout.class);
    // Kept so that unbind can detach the listener after it has cleared the activity field.
    noWithdrawlLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolbar, useMoneyTv and moneyNoTv are display-only and get no listener.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.useMoneyTv = Utils.findRequiredViewAsType(source, R.id.use_money_tv, "field 'useMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_flow_tv, "field 'accountFlowTv' and method 'onClick'");
    target.accountFlowTv = Utils.castView(view, R.id.account_flow_tv, "field 'accountFlowTv'", TextView.class);
    accountFlowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawl_account_tv, "field 'withdrawlAccountTv' and method 'onClick'");
    target.withdrawlAccountTv = Utils.castView(view, R.id.withdrawl_account_tv, "field 'withdrawlAccountTv'", TextView.class);
    withdrawlAccountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moneyNoTv = Utils.findRequiredViewAsType(source, R.id.money_no_tv, "field 'moneyNoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeWithdrawlActivity target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noWithdrawlLv = null;
    target.toolbar = null;
    target.useMoneyTv = null;
    target.accountFlowTv = null;
    target.withdrawlAccountTv = null;
    target.moneyNoTv = null;

    // Removing the listeners stops any later click from reaching the released activity.
    noWithdrawlLvView.setOnClickListener(null);
    noWithdrawlLvView = null;
    accountFlowTvView.setOnClickListener(null);
    accountFlowTvView = null;
    withdrawlAccountTvView.setOnClickListener(null);
    withdrawlAccountTvView = null;
  }
}
