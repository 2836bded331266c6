/*
 * Binds ShopSettingActivity's form fields, image view and title-bar right text from the layout.
 * Clicks on the right text, the image and the business hours row are routed into the activity's
 * onViewClicked. unbind reverses both steps, clearing the eight fields and detaching the three
 * listeners.
 */
package com.raltaro.kangmeishangjiash.businessmodel.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;
import com.raltaro.kangmeishangjiash.view.LastInputEditText;

public class ShopSettingActivity_ViewBinding implements Unbinder {
  private ShopSettingActivity target;

  /**
   * These three View references outlive the clearing of target, so unbind can still remove their
   * listeners.
   */
  private View rightTextView;

  private View addImgView;

  /**
   * business_hours_rl has no field in the activity; this reference exists only for its click
   * listener.
   */
  private View businessHoursRlView;

  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopSettingActivity_ViewBinding(final ShopSettingActivity target, View source) {
    this.target = target;

    View view;
    // right_text must be in the searched view tree, or the lookup throws with the field name in
    // its message.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerPhoneEt = Utils.findRequiredViewAsType(source, R.id.customer_phone_et, "field 'customerPhoneEt'", EditText.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.weekTv = Utils.findRequiredViewAsType(source, R.id.week_tv, "field 'weekTv'", TextView.class);
    // Cast to LastInputEditText, so the layout must declare that class for time_et.
    target.timeEt = Utils.findRequiredViewAsType(source, R.id.time_et, "field 'timeEt'", LastInputEditText.class);
    // Only a listener is attached here, so the description names the method alone.
    view = Utils.findRequiredView(source, R.id.business_hours_rl, "method 'onViewClicked'");
    businessHoursRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopSettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the view references that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.nameEt = null;
    target.contentEt = null;
    target.addImg = null;
    target.customerPhoneEt = null;
    target.timeTv = null;
    target.weekTv = null;
    target.timeEt = null;

    // Detaching the listeners releases the activity captured by each anonymous listener.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    addImgView.setOnClickListener(null);
    addImgView = null;
    businessHoursRlView.setOnClickListener(null);
    businessHoursRlView = null;
  }
}
