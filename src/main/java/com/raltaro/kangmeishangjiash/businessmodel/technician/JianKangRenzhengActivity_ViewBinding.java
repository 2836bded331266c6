/*
 * Binds JianKangRenzhengActivity's upload icon, preview image and upload button by id, and sends
 * clicks on all three to onViewClicked. unbind nulls those fields, detaches the listeners and can
 * be called only once.
 */
package com.raltaro.kangmeishangjiash.businessmodel.technician;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class JianKangRenzhengActivity_ViewBinding implements Unbinder {
  private JianKangRenzhengActivity target;

  private View uploadImgView;
  private View imageView;
  private View uploadTvView;

  public JianKangRenzhengActivity_ViewBinding(JianKangRenzhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JianKangRenzhengActivity_ViewBinding(final JianKangRenzhengActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.upload_img, "field 'uploadImg' and method 'onViewClicked'");
    target.uploadImg = Utils.castView(view, R.id.upload_img, "field 'uploadImg'", ImageView.class);
    uploadImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The preview image also gets a listener, but onViewClicked has no case for its id, so tapping
    // it does nothing.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_tv, "field 'uploadTv' and method 'onViewClicked'");
    target.uploadTv = Utils.castView(view, R.id.upload_tv, "field 'uploadTv'", TextView.class);
    uploadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JianKangRenzhengActivity target = this.target;
    // target is cleared first, so a repeated unbind throws instead of detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uploadImg = null;
    target.image = null;
    target.uploadTv = null;

    // Detaching the listeners drops their captured reference to target from the views.
    uploadImgView.setOnClickListener(null);
    uploadImgView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    uploadTvView.setOnClickListener(null);
    uploadTvView = null;
  }
}
