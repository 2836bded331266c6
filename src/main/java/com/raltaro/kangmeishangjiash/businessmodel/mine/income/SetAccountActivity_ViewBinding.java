/*
 * Binds SetAccountActivity's two option views by id and sends their clicks to onViewClicked.
 * unbind clears both the fields and the listeners, and it throws if called a second time.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class SetAccountActivity_ViewBinding implements Unbinder {
  private SetAccountActivity target;

  private View alipyTvView;
  private View bankTvView;

  @UiThread
  public SetAccountActivity_ViewBinding(SetAccountActivity target) {
    // Looks up views under the decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAccountActivity_ViewBinding(final SetAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.alipy_tv, "field 'alipyTv' and method 'onViewClicked'");
    target.alipyTv = Utils.castView(view, R.id.alipy_tv, "field 'alipyTv'", TextView.class);
    alipyTvView = view;
    // Both listeners call the same handler, which tells the two views apart by their view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_tv, "field 'bankTv' and method 'onViewClicked'");
    target.bankTv = Utils.castView(view, R.id.bank_tv, "field 'bankTv'", TextView.class);
    bankTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alipyTv = null;
    target.bankTv = null;

    // Detaching the listeners after nulling target keeps clicks from reaching the released
    // activity.
    alipyTvView.setOnClickListener(null);
    alipyTvView = null;
    bankTvView.setOnClickListener(null);
    bankTvView = null;
  }
}
