/*
 * Binds MainActivity's views by id from a source view, which is the window's decor view unless
 * another is given. It writes them into the activity's package-visible fields and routes clicks on
 * the four tabs to onViewClicked. unbind clears those fields, detaches the listeners and may run
 * only once.
 */
package com.raltaro.kangmeishangjiash.businessmodel;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so that unbind can remove the click listeners from the same views.
   */
  private View tab01View;
  private View tab02View;
  private View tab03View;
  private View tab05View;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view, so the activity's content layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text only feeds that error
    // message.
    view = Utils.findRequiredView(source, R.id.tab01_lv, "field 'tab01Lv' and method 'onViewClicked'");
    target.tab01Lv = Utils.castView(view, R.id.tab01_lv, "field 'tab01Lv'", RadioButton.class);
    tab01View = view;
    // DebouncingOnClickListener drops a rapid second click, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab02_lv, "field 'tab02Lv' and method 'onViewClicked'");
    target.tab02Lv = Utils.castView(view, R.id.tab02_lv, "field 'tab02Lv'", RadioButton.class);
    tab02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab03_lv, "field 'tab03Lv' and method 'onViewClicked'");
    target.tab03Lv = Utils.castView(view, R.id.tab03_lv, "field 'tab03Lv'", RadioButton.class);
    tab03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab05_lv, "field 'tab05Lv' and method 'onViewClicked'");
    target.tab05Lv = Utils.castView(view, R.id.tab05_lv, "field 'tab05Lv'", RadioButton.class);
    tab05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step; a missing id or a wrong type
    // throws.
    target.idContent = Utils.findRequiredViewAsType(source, R.id.id_content, "field 'idContent'", FrameLayout.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.orderMessageNum = Utils.findRequiredViewAsType(source, R.id.order_message_num, "field 'orderMessageNum'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab01Lv = null;
    target.tab02Lv = null;
    target.tab03Lv = null;
    target.tab05Lv = null;
    target.idContent = null;
    target.rootLv = null;
    target.orderMessageNum = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    tab01View.setOnClickListener(null);
    tab01View = null;
    tab02View.setOnClickListener(null);
    tab02View = null;
    tab03View.setOnClickListener(null);
    tab03View = null;
    tab05View.setOnClickListener(null);
    tab05View = null;
  }
}
