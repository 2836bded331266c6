/*
 * Binds EditTechnicianInfoActivity's text fields and clickable rows by resource id and forwards
 * clicks on all six rows to the activity's onClick. The constructor fills the activity's fields
 * from the given root view. It also keeps each clickable row in a private field so that unbind can
 * later detach its listener. unbind nulls the activity's fields and can run only once per binding.
 */
package com.raltaro.kangmeishangjiash.businessmodel.technician;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltaro.kangmeishangjiash.R;

public class EditTechnicianInfoActivity_ViewBinding implements Unbinder {
  private EditTechnicianInfoActivity target;

  /**
   * The clickable rows are kept here because the two certification rows have no matching activity
   * field, yet their listeners must still be removed in unbind.
   */
  private View nikeLvView;
  private View cityRlView;
  private View albumLvView;
  private View infoLvView;
  private View jiankangRenzhengLvView;
  private View zizhiRenzhengLvView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public EditTechnicianInfoActivity_ViewBinding(EditTechnicianInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTechnicianInfoActivity_ViewBinding(final EditTechnicianInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description names the field in the error message.
    target.nikeNameTv = Utils.findRequiredViewAsType(source, R.id.nike_name_tv, "field 'nikeNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nike_lv, "field 'nikeLv' and method 'onClick'");
    target.nikeLv = Utils.castView(view, R.id.nike_lv, "field 'nikeLv'", RelativeLayout.class);
    nikeLvView = view;
    // DebouncingOnClickListener ignores clicks that follow one it has just handled until the main
    // thread's current pass ends, so a double tap does not open two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_rl, "field 'cityRl' and method 'onClick'");
    target.cityRl = Utils.castView(view, R.id.city_rl, "field 'cityRl'", RelativeLayout.class);
    cityRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.albumTv = Utils.findRequiredViewAsType(source, R.id.album_tv, "field 'albumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.album_lv, "field 'albumLv' and method 'onClick'");
    target.albumLv = Utils.castView(view, R.id.album_lv, "field 'albumLv'", RelativeLayout.class);
    albumLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_lv, "field 'infoLv' and method 'onClick'");
    target.infoLv = Utils.castView(view, R.id.info_lv, "field 'infoLv'", RelativeLayout.class);
    infoLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.zizhiRenzhengTv = Utils.findRequiredViewAsType(source, R.id.zizhi_renzheng_tv, "field 'zizhiRenzhengTv'", TextView.class);
    target.jiangKangRenzhengTv = Utils.findRequiredViewAsType(source, R.id.jiankang_renzheng_tv, "field 'jiangKangRenzhengTv'", TextView.class);
    // The two certification rows are looked up only to attach the listener; the activity holds no
    // reference to them.
    view = Utils.findRequiredView(source, R.id.jiankang_renzheng_lv, "method 'onClick'");
    jiankangRenzhengLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zizhi_renzheng_lv, "method 'onClick'");
    zizhiRenzhengLvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditTechnicianInfoActivity target = this.target;
    // target is cleared first, so a second unbind throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nikeNameTv = null;
    target.nikeLv = null;
    target.cityTv = null;
    target.cityRl = null;
    target.albumTv = null;
    target.albumLv = null;
    target.infoTv = null;
    target.infoLv = null;
    target.zizhiRenzhengTv = null;
    target.jiangKangRenzhengTv = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity reachable through its views.
    nikeLvView.setOnClickListener(null);
    nikeLvView = null;
    cityRlView.setOnClickListener(null);
    cityRlView = null;
    albumLvView.setOnClickListener(null);
    albumLvView = null;
    infoLvView.setOnClickListener(null);
    infoLvView = null;
    jiankangRenzhengLvView.setOnClickListener(null);
    jiankangRenzhengLvView = null;
    zizhiRenzhengLvView.setOnClickListener(null);
    zizhiRenzhengLvView = null;
  }
}
