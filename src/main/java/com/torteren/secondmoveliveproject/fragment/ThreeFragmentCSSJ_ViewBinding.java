/*
 * Binds the views of a ThreeFragmentCSSJ: the constructor looks up each required id in the source
 * view and assigns the cast result to the matching target field. unbind clears the same fields.
 * Binding must come before any use of these fields, and unbind may run only once.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.torteren.secondmoveliveproject.R;

public class ThreeFragmentCSSJ_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null afterward means the bindings are
   * already gone.
   */
  private ThreeFragmentCSSJ target;

  /**
   * findRequiredViewAsType fails when an id is missing from source or the view has another type,
   * naming the field in its message.
   */
  public ThreeFragmentCSSJ_ViewBinding(ThreeFragmentCSSJ target, View source) {
    this.target = target;

    target.tab_layout_friend = Utils.findRequiredViewAsType(source, R.id.tab_layout_friend, "field 'tab_layout_friend'", XTabLayout.class);
    target.vp_friend = Utils.findRequiredViewAsType(source, R.id.vp_friend, "field 'vp_friend'", ViewPager.class);
    target.ll_auto_hi = Utils.findRequiredViewAsType(source, R.id.ll_auto_hi, "field 'll_auto_hi'", LinearLayout.class);
    target.tv_auto_hi = Utils.findRequiredViewAsType(source, R.id.tv_auto_hi, "field 'tv_auto_hi'", TextView.class);
    target.tv_disturb_status = Utils.findRequiredViewAsType(source, R.id.tv_disturb_status, "field 'tv_disturb_status'", TextView.class);
    target.ivAiSayHi = Utils.findRequiredViewAsType(source, R.id.ivAiSayHi, "field 'ivAiSayHi'", ImageView.class);
    target.ivDisturb = Utils.findRequiredViewAsType(source, R.id.iv_disturb, "field 'ivDisturb'", ImageView.class);
    target.llDisturb = Utils.findRequiredViewAsType(source, R.id.ll_disturb, "field 'llDisturb'", LinearLayout.class);
    target.drawerView = Utils.findRequiredViewAsType(source, R.id.drawer_view, "field 'drawerView'", DrawerLayout.class);
    target.llSide = Utils.findRequiredViewAsType(source, R.id.ll_side, "field 'llSide'", LinearLayout.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    ThreeFragmentCSSJ target = this.target;
    // A second call throws here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor, so the target holds no views after unbinding.
    target.tab_layout_friend = null;
    target.vp_friend = null;
    target.ll_auto_hi = null;
    target.tv_auto_hi = null;
    target.tv_disturb_status = null;
    target.ivAiSayHi = null;
    target.ivDisturb = null;
    target.llDisturb = null;
    target.drawerView = null;
    target.llSide = null;
    target.ivFilter = null;
    target.ivRefresh = null;
    target.rvType = null;
    target.tvSave = null;
  }
}
