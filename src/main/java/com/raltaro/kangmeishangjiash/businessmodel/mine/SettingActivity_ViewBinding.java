/*
 * Looks up SettingActivity's root layout and four text rows, and sends clicks from each row into
 * the activity's shared onViewClicked. On unbind it clears the five fields and detaches all four
 * listeners. Each listener passes the clicked view through, which is how onViewClicked tells the
 * rows apart by id.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The four View fields keep the clickable rows so unbind can detach their listeners after target
   * has been cleared.
   */
  private View tvUserXieyiView;

  private View tvYinsiXieyiView;

  private View tvAboutView;

  private View tvZhuxiaoView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Throws if root_lv is missing or is not a LinearLayout, naming the field in the message.
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    View view;
    // Found as a plain View and then cast, so one lookup serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_user_xieyi, "field 'tv_user_xieyi' and method 'onViewClicked'");
    target.tv_user_xieyi = Utils.castView(view, R.id.tv_user_xieyi, "field 'tv_user_xieyi'", TextView.class);
    tvUserXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi_xieyi, "field 'tv_yinsi_xieyi' and method 'onViewClicked'");
    target.tv_yinsi_xieyi = Utils.castView(view, R.id.tv_yinsi_xieyi, "field 'tv_yinsi_xieyi'", TextView.class);
    tvYinsiXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about, "field 'tv_about' and method 'onViewClicked'");
    target.tv_about = Utils.castView(view, R.id.tv_about, "field 'tv_about'", TextView.class);
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuxiao, "field 'tv_zhuxiao' and method 'onViewClicked'");
    target.tv_zhuxiao = Utils.castView(view, R.id.tv_zhuxiao, "field 'tv_zhuxiao'", TextView.class);
    tvZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind twice fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLv = null;
    target.tv_user_xieyi = null;
    target.tv_yinsi_xieyi = null;
    target.tv_about = null;
    target.tv_zhuxiao = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    tvUserXieyiView.setOnClickListener(null);
    tvUserXieyiView = null;
    tvYinsiXieyiView.setOnClickListener(null);
    tvYinsiXieyiView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvZhuxiaoView.setOnClickListener(null);
    tvZhuxiaoView = null;
  }
}
