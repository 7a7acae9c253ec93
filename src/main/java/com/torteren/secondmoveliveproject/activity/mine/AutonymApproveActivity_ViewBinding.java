/*
 * Connects the activity's annotated fields and click handlers to views found by resource id, and
 * undoes this in unbind. The constructor fills each field on the target and gives three views
 * debounced listeners that call the matching target methods. It keeps those three views so unbind
 * can remove their listeners. unbind clears the target reference first, so a second call fails
 * instead of running again.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class AutonymApproveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AutonymApproveActivity target;

  /**
   * Kept only so unbind can remove this view's click listener later.
   */
  private View viewShenfenzZheng;

  private View viewShenfenzFan;

  private View viewQueding;

  public AutonymApproveActivity_ViewBinding(final AutonymApproveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so layout and field types must match.
    target.iv_shengz_z = Utils.findRequiredViewAsType(source, R.id.iv_shengz_z, "field 'iv_shengz_z'", ImageView.class);
    target.iv_shengfenz_f = Utils.findRequiredViewAsType(source, R.id.iv_shengfenz_f, "field 'iv_shengfenz_f'", ImageView.class);
    target.et_fenzheng = Utils.findRequiredViewAsType(source, R.id.et_fenzheng, "field 'et_fenzheng'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_shimingrenzShuoming = Utils.findRequiredViewAsType(source, R.id.tv_shimingrenzShuoming, "field 'tv_shimingrenzShuoming'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shenfenz_zheng, "method 'll_shenfenz_zheng'");
    viewShenfenzZheng = view;
    // The debouncing listener drops a tap that comes right after one it has just handled, so a
    // double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_shenfenz_zheng();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shenfenz_fan, "method 'll_shenfenz_fan'");
    viewShenfenzFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ll_shenfenz_fan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'tv_queding'");
    viewQueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_queding();
      }
    });
  }

  @Override
  public void unbind() {
    AutonymApproveActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_shengz_z = null;
    target.iv_shengfenz_f = null;
    target.et_fenzheng = null;
    target.et_name = null;
    target.tv_shimingrenzShuoming = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click callbacks.
    viewShenfenzZheng.setOnClickListener(null);
    viewShenfenzZheng = null;
    viewShenfenzFan.setOnClickListener(null);
    viewShenfenzFan = null;
    viewQueding.setOnClickListener(null);
    viewQueding = null;
  }
}
