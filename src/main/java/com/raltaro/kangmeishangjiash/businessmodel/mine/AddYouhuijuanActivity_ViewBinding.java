/*
 * Binds the views of AddYouhuijuanActivity's layout into its fields through ButterKnife and sends
 * clicks on the three switches and the save text view to the activity's onClick. The constructor
 * does every lookup at once, so the layout must already be inflated. unbind then clears the
 * activity's view fields and detaches the listeners that were added, and it may be called only
 * once.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class AddYouhuijuanActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields. It is set to null on unbind, which is how a
   * second unbind is detected.
   */
  private AddYouhuijuanActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The other three View
   * fields serve the same purpose.
   */
  private View shoudanswitchView;

  private View youxiaoswitchView;

  private View shangxianswitchView;

  private View saveTvView;

  public AddYouhuijuanActivity_ViewBinding(AddYouhuijuanActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddYouhuijuanActivity_ViewBinding(final AddYouhuijuanActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // EditText, so a layout change fails at bind time rather than later.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", EditText.class);
    target.moneyTotalTv = Utils.findRequiredViewAsType(source, R.id.money_total_tv, "field 'moneyTotalTv'", EditText.class);
    target.moneyYouhuitv = Utils.findRequiredViewAsType(source, R.id.money_youhuitv, "field 'moneyYouhuitv'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.shoudanswitch, "field 'shoudanswitch' and method 'onClick'");
    target.shoudanswitch = Utils.castView(view, R.id.shoudanswitch, "field 'shoudanswitch'", Switch.class);
    shoudanswitchView = view;
    // All four listeners forward to the same onClick, which must tell the views apart by id. The
    // debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youxiaoswitch, "field 'youxiaoswitch' and method 'onClick'");
    target.youxiaoswitch = Utils.castView(view, R.id.youxiaoswitch, "field 'youxiaoswitch'", Switch.class);
    youxiaoswitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.numsTv = Utils.findRequiredViewAsType(source, R.id.nums_tv, "field 'numsTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shangxianswitch, "field 'shangxianswitch' and method 'onClick'");
    target.shangxianswitch = Utils.castView(view, R.id.shangxianswitch, "field 'shangxianswitch'", Switch.class);
    shangxianswitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onClick'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddYouhuijuanActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.moneyTotalTv = null;
    target.moneyYouhuitv = null;
    target.shoudanswitch = null;
    target.youxiaoswitch = null;
    target.numsTv = null;
    target.shangxianswitch = null;
    target.saveTv = null;
    target.dateTv = null;

    // Detaching the listeners removes the anonymous classes' reference to target, so the views no
    // longer keep the activity reachable.
    shoudanswitchView.setOnClickListener(null);
    shoudanswitchView = null;
    youxiaoswitchView.setOnClickListener(null);
    youxiaoswitchView = null;
    shangxianswitchView.setOnClickListener(null);
    shangxianswitchView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
