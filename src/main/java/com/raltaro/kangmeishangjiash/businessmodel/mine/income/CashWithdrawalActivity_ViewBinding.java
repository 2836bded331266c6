/*
 * Connects CashWithdrawalActivity to its layout. The constructor looks up each view by id and
 * stores it in the activity's fields. It also routes clicks on the three clickable views to the
 * activity's onClick. The clickable views are kept here as well, so that unbind can remove their
 * listeners after it clears the activity's fields.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  private CashWithdrawalActivity target;

  private View withdrawalTvView;
  private View selectAccountView;
  private View addTvView;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdrawal_tv, "field 'withdrawalTv' and method 'onClick'");
    target.withdrawalTv = Utils.castView(view, R.id.withdrawal_tv, "field 'withdrawalTv'", TextView.class);
    withdrawalTvView = view;
    // DebouncingOnClickListener suppresses repeated clicks that arrive together, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // moneyTv and balanceTv are display or input fields with no listener, so they are not kept for
    // unbind.
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_account, "field 'selectAccount' and method 'onClick'");
    target.selectAccount = Utils.castView(view, R.id.select_account, "field 'selectAccount'", TextView.class);
    selectAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onClick'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyTv = null;
    target.withdrawalTv = null;
    target.balanceTv = null;
    target.selectAccount = null;
    target.addTv = null;

    // Removing the listeners stops later clicks from calling into the released activity.
    withdrawalTvView.setOnClickListener(null);
    withdrawalTvView = null;
    selectAccountView.setOnClickListener(null);
    selectAccountView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
