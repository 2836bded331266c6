/*
 * Wires SetPassActivity's two password fields and its update button from the layout, and sends
 * button clicks to the activity's onClick. On unbind it clears the three fields and detaches the
 * listener.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class SetPassActivity_ViewBinding implements Unbinder {
  private SetPassActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after target has
   * been cleared.
   */
  private View updateTvView;

  public SetPassActivity_ViewBinding(SetPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetPassActivity_ViewBinding(final SetPassActivity target, View source) {
    this.target = target;

    target.passEt = Utils.findRequiredViewAsType(source, R.id.pass_et, "field 'passEt'", EditText.class);
    target.confirmPassEt = Utils.findRequiredViewAsType(source, R.id.confirm_pass_et, "field 'confirmPassEt'", EditText.class);
    View view;
    // Looked up as a plain View first, so one lookup serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.update_tv, "field 'updateTv' and method 'onClick'");
    target.updateTv = Utils.castView(view, R.id.update_tv, "field 'updateTv'", TextView.class);
    updateTvView = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SetPassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passEt = null;
    target.confirmPassEt = null;
    target.updateTv = null;

    // Removing the listener releases the anonymous class, which captures target, so the button no
    // longer holds the activity.
    updateTvView.setOnClickListener(null);
    updateTvView = null;
  }
}
