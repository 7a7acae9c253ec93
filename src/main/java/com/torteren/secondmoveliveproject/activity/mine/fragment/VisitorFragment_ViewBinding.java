/*
 * Binds VisitorFragment's fields to the views in its layout by id and routes tvOpen clicks to its
 * onClick method. The constructor looks each view up in source and casts it to the field's type.
 * unbind nulls every bound field, removes the click listener, and may run only once.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VisitorFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null in unbind, which is how a second call is detected.
   */
  private VisitorFragment fragment;

  /**
   * The tvOpen view as found, kept so unbind can remove its click listener.
   */
  private View tvOpenView;

  public VisitorFragment_ViewBinding(final VisitorFragment fragment, View source) {
    this.fragment = fragment;

    // Each lookup fails with an error naming the field when the view is missing or of another
    // type.
    fragment.recyFujinView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recy_fujinView, "field 'recyFujinView'", RecyclerView.class);
    fragment.smartrefreshlayoutAtten = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayoutAtten'", SmartRefreshLayout.class);
    fragment.stateLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    fragment.avatar1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.avatar1, "field 'avatar1'", RoundedImageView.class);
    fragment.avatar2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.avatar2, "field 'avatar2'", RoundedImageView.class);
    fragment.avatar3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.avatar3, "field 'avatar3'", RoundedImageView.class);
    fragment.avatar4 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.avatar4, "field 'avatar4'", TextView.class);
    fragment.tvTip = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    fragment.tvTip1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tvTip1, "field 'tvTip1'", TextView.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'");
    fragment.tvOpen = butterknife.internal.Utils.castView(view, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    // The debouncing listener drops clicks that come too close together, then calls
    // fragment.onClick.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        fragment.onClick();
      }
    });
    fragment.llNoble = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llNoble, "field 'llNoble'", LinearLayout.class);
    fragment.llAvatar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.llAvatar, "field 'llAvatar'", LinearLayout.class);
    fragment.rl_svgaLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_svgaLayout, "field 'rl_svgaLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VisitorFragment fragment = this.fragment;
    // A second call throws, because the first one nulled this.fragment.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment=null;
    // After this the fragment holds none of these views. The null checks in loadVisitors cover
    // replies that arrive later.
    fragment.recyFujinView = null;
    fragment.smartrefreshlayoutAtten = null;
    fragment.stateLayout = null;
    fragment.avatar1 = null;
    fragment.avatar2 = null;
    fragment.avatar3 = null;
    fragment.avatar4 = null;
    fragment.tvTip = null;
    fragment.tvTip1 = null;
    fragment.tvOpen = null;
    fragment.llNoble = null;
    fragment.llAvatar = null;
    fragment.rl_svgaLayout = null;

    // Removing the listener drops the click handler's reference to the fragment.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
  }
}
