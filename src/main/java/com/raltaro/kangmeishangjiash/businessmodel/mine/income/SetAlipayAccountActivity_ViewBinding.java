/*
 * Wires the views of SetAlipayAccountActivity, found under a given root view, into that activity's
 * fields, and sends taps on the yzmTv and addTv views to its onViewClicked through debouncing
 * listeners. unbind undoes all of this exactly once.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine.income;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class SetAlipayAccountActivity_ViewBinding implements Unbinder {
  private SetAlipayAccountActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View yzmTvView;

  private View addTvView;

  public SetAlipayAccountActivity_ViewBinding(SetAlipayAccountActivity target) {
    // With no root given, the window's decor view is used, so every lookup below searches the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetAlipayAccountActivity_ViewBinding(final SetAlipayAccountActivity target, View source) {
    this.target = target;

    View view;
    target.accountEt = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'accountEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    // The required lookups fail if the id is absent, and the text names the field and method in
    // that error; the found view becomes both the yzmTv field and a click source.
    view = Utils.findRequiredView(source, R.id.yam_tv, "field 'yzmTv' and method 'onViewClicked'");
    target.yzmTv = Utils.castView(view, R.id.yam_tv, "field 'yzmTv'", TextView.class);
    yzmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.validEt = Utils.findRequiredViewAsType(source, R.id.valid_et, "field 'validEt'", EditText.class);
  }

  @Override
  public void unbind() {
    SetAlipayAccountActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountEt = null;
    target.nameEt = null;
    target.mobileTv = null;
    target.yzmTv = null;
    target.addTv = null;
    target.validEt = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous listener.
    yzmTvView.setOnClickListener(null);
    yzmTvView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
  }
}
