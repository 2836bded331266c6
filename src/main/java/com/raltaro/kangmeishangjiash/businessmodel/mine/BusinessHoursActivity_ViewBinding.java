/*
 * Binds BusinessHoursActivity's title text, time rows, time pickers, time texts and weekday
 * RecyclerView into its fields through ButterKnife. It routes clicks on the right title text and
 * both time rows to onViewClicked. All lookups happen in the constructor, so the content view must
 * be inflated first. unbind clears the eight view fields and detaches the three listeners, and a
 * second call throws.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class BusinessHoursActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a null value marks the bindings as already released.
   */
  private BusinessHoursActivity target;

  /**
   * Kept only so unbind can remove the listener. The other two View fields serve the same purpose.
   */
  private View rightTextView;

  private View startTimeRlView;

  private View endTimeRlView;

  public BusinessHoursActivity_ViewBinding(BusinessHoursActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessHoursActivity_ViewBinding(final BusinessHoursActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    // Every listener calls the single onViewClicked, which dispatches on the view id. The
    // debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_rl, "field 'startTimeRl' and method 'onViewClicked'");
    target.startTimeRl = Utils.castView(view, R.id.start_time_rl, "field 'startTimeRl'", RelativeLayout.class);
    startTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pickers and the RecyclerView get no listener here; BusinessHoursActivity attaches their
    // listeners in initViews.
    target.tpDatetimepickerStarttime = Utils.findRequiredViewAsType(source, R.id.tp_datetimepicker_starttime, "field 'tpDatetimepickerStarttime'", TimePicker.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_rl, "field 'endTimeRl' and method 'onViewClicked'");
    target.endTimeRl = Utils.castView(view, R.id.end_time_rl, "field 'endTimeRl'", RelativeLayout.class);
    endTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tpDatetimepickerEndtime = Utils.findRequiredViewAsType(source, R.id.tp_datetimepicker_endtime, "field 'tpDatetimepickerEndtime'", TimePicker.class);
    target.weekRlv = Utils.findRequiredViewAsType(source, R.id.week_rlv, "field 'weekRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessHoursActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.startTimeTv = null;
    target.startTimeRl = null;
    target.tpDatetimepickerStarttime = null;
    target.endTimeTv = null;
    target.endTimeRl = null;
    target.tpDatetimepickerEndtime = null;
    target.weekRlv = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, so the views no
    // longer keep it reachable.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    startTimeRlView.setOnClickListener(null);
    startTimeRlView = null;
    endTimeRlView.setOnClickListener(null);
    endTimeRlView = null;
  }
}
