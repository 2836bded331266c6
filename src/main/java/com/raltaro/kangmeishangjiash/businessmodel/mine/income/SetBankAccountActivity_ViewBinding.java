/*
 * Connects the views of SetBankAccountActivity, found under a root view, to that activity's
 * fields. Taps on the province selector, bank selector, add button and code button all go to the
 * single onViewClicked method, which switches on the view id. unbind clears the fields and
 * listeners and may run only once.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine.income;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class SetBankAccountActivity_ViewBinding implements Unbinder {
  private SetBankAccountActivity target;

  /**
   * The four view fields below keep the click sources so unbind can remove each listener.
   */
  private View selectPrivinceView;

  private View selectKaihuhangView;

  private View addTvView;

  private View yzmTvView;

  public SetBankAccountActivity_ViewBinding(SetBankAccountActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public SetBankAccountActivity_ViewBinding(final SetBankAccountActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the layout lacks the id; the text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.select_privince, "field 'selectPrivince' and method 'onViewClicked'");
    target.selectPrivince = Utils.castView(view, R.id.select_privince, "field 'selectPrivince'", TextView.class);
    selectPrivinceView = view;
    // Debouncing listeners drop taps that come too close after an earlier one, so a double tap on
    // add_tv does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cityEt = Utils.findRequiredViewAsType(source, R.id.city_et, "field 'cityEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_kaihuhang, "field 'selectKaihuhang' and method 'onViewClicked'");
    target.selectKaihuhang = Utils.castView(view, R.id.select_kaihuhang, "field 'selectKaihuhang'", TextView.class);
    selectKaihuhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.kaihuZhiEt = Utils.findRequiredViewAsType(source, R.id.kaihu_zhi_et, "field 'kaihuZhiEt'", EditText.class);
    target.kaNumberEt = Utils.findRequiredViewAsType(source, R.id.ka_number_et, "field 'kaNumberEt'", EditText.class);
    target.accountNameEt = Utils.findRequiredViewAsType(source, R.id.account_name_et, "field 'accountNameEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yam_tv, "field 'yzmTv' and method 'onViewClicked'");
    target.yzmTv = Utils.castView(view, R.id.yam_tv, "field 'yzmTv'", TextView.class);
    yzmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener are looked up with a cast to the declared type in a single
    // step.
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.yzmEt = Utils.findRequiredViewAsType(source, R.id.yzm_et, "field 'yzmEt'", EditText.class);
  }

  @Override
  public void unbind() {
    SetBankAccountActivity target = this.target;
    // Throws on a second call, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, which is why its countdown callbacks check
    // yzmTv for null.
    target.selectPrivince = null;
    target.cityEt = null;
    target.selectKaihuhang = null;
    target.kaihuZhiEt = null;
    target.kaNumberEt = null;
    target.accountNameEt = null;
    target.addTv = null;
    target.yzmTv = null;
    target.mobileTv = null;
    target.yzmEt = null;

    // Detaching each listener stops these views from keeping a reference to the activity after
    // unbind.
    selectPrivinceView.setOnClickListener(null);
    selectPrivinceView = null;
    selectKaihuhangView.setOnClickListener(null);
    selectKaihuhangView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
    yzmTvView.setOnClickListener(null);
    yzmTvView = null;
  }
}
