/*
 * Binds the eight views a ThreeFragment uses, covering the tabs, pager and both toggle buttons but
 * no drawer or filter views. The constructor looks each one up by id and casts it to its field
 * type. unbind nulls them and may run only once.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torteren.secondmoveliveproject.R;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  /**
   * Each lookup fails if its id is absent from source or the view is not of the expected type.
   */
  public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
    this.target = target;

    target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
    target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
    target.ll_auto_hi = Utils.findRequiredViewAsType(source, R.id.ll_auto_hi, "field 'll_auto_hi'", LinearLayout.class);
    target.tv_auto_hi = Utils.findRequiredViewAsType(source, R.id.tv_auto_hi, "field 'tv_auto_hi'", TextView.class);
    target.tv_disturb_status = Utils.findRequiredViewAsType(source, R.id.tv_disturb_status, "field 'tv_disturb_status'", TextView.class);
    target.ivAiSayHi = Utils.findRequiredViewAsType(source, R.id.ivAiSayHi, "field 'ivAiSayHi'", ImageView.class);
    target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);
    target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThreeFragment target = this.target;
    // Calling unbind twice throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout_friend = null;
    target.vp_friend = null;
    target.ll_auto_hi = null;
    target.tv_auto_hi = null;
    target.tv_disturb_status = null;
    target.ivAiSayHi = null;
    target.ivDisturb = null;
    target.llDisturb = null;
  }
}
