/*
 * Binds the add-project screen's views: the constructor looks up each required view by id, casts
 * it and stores it in the activity's package-visible fields, and routes clicks on the image,
 * submit and category views to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the fields and detaching the listeners, and can run only once.
 */
package com.raltaro.kangmeishangjiash.businessmodel.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class AddProjectActivity_ViewBinding implements Unbinder {
  private AddProjectActivity target;

  private View addImgClickView;
  private View addTvClickView;
  private View projectLvClickView;

  @UiThread
  public AddProjectActivity_ViewBinding(AddProjectActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent from the layout; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.add_img, "field 'addImg' and method 'onViewClicked'");
    target.addImg = Utils.castView(view, R.id.add_img, "field 'addImg'", ImageView.class);
    addImgClickView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so rapid taps do not run onViewClicked twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.defaultRlv = Utils.findRequiredViewAsType(source, R.id.default_rlv, "field 'defaultRlv'", RecyclerView.class);
    target.priceTitleTv = Utils.findRequiredViewAsType(source, R.id.price_title_tv, "field 'priceTitleTv'", TextView.class);
    target.selectTimeTv = Utils.findRequiredViewAsType(source, R.id.select_time_tv, "field 'selectTimeTv'", EditText.class);
    target.toolSwitch = Utils.findRequiredViewAsType(source, R.id.tool_switch, "field 'toolSwitch'", Switch.class);
    target.projectHintTv = Utils.findRequiredViewAsType(source, R.id.project_hint_tv, "field 'projectHintTv'", TextView.class);
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.project_tv, "field 'projectTv'", TextView.class);
    target.descEt = Utils.findRequiredViewAsType(source, R.id.desc_et, "field 'descEt'", EditText.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'", EditText.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    // The submit and category views are bound only for clicks and kept in fields just so unbind
    // can detach their listeners.
    view = Utils.findRequiredView(source, R.id.add_tv, "method 'onViewClicked'");
    addTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_lv, "method 'onViewClicked'");
    projectLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddProjectActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addImg = null;
    target.defaultRlv = null;
    target.priceTitleTv = null;
    target.selectTimeTv = null;
    target.toolSwitch = null;
    target.projectHintTv = null;
    target.projectTv = null;
    target.descEt = null;
    target.priceEt = null;
    target.nameEt = null;

    // Detaching listeners stops the views from keeping a reference to the activity after
    // unbinding.
    addImgClickView.setOnClickListener(null);
    addImgClickView = null;
    addTvClickView.setOnClickListener(null);
    addTvClickView = null;
    projectLvClickView.setOnClickListener(null);
    projectLvClickView = null;
  }
}
