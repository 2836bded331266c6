/*
 * Binds the tab layout and view pager of SetBusyTineActivity by finding them in its view tree, and
 * clears both fields again on unbind. No click listeners are attached, so unbinding only drops
 * references.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.view.ModifyTabLayout;

public class SetBusyTineActivity_ViewBinding implements Unbinder {
  private SetBusyTineActivity target;

  public SetBusyTineActivity_ViewBinding(SetBusyTineActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public SetBusyTineActivity_ViewBinding(SetBusyTineActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SetBusyTineActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tranVp = null;
  }
}
