/*
 * Connects HelpFeedBackActivity's fields and click handler to views under a given root view, and
 * undoes that on unbind. The constructor looks up each required view by id, failing with the
 * quoted field or method name if one is missing or of the wrong type, then assigns it to the
 * activity's package-visible fields. Ten views get a listener that forwards to target.onClick, and
 * their references are kept only so unbind can remove those listeners. Bare R here is
 * com.miduo.dmap.R, so tv_title and rl_back resolve through that class while every other id names
 * the app's own R.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.miduo.dmap.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

public class HelpFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private HelpFeedBackActivity target;

  /**
   * Clickable views held so unbind can detach their listeners; rl_back and iv1 to iv6 have no
   * matching field in the activity.
   */
  private View tvCancelView;
  private View ivBannerView;
  private View tvFeedbackView;
  private View rlBackView;
  private View iv1View;
  private View iv2View;
  private View iv3View;
  private View iv4View;
  private View iv5View;
  private View iv6View;

  /**
   * Lookups run in a fixed order, and the first missing or mistyped view ends the constructor with
   * an exception, leaving the later fields unset.
   */
  public HelpFeedBackActivity_ViewBinding(final HelpFeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted string is used only in the
    // error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.etSearch, "field 'etSearch'", EditText.class);
    // Views that are both a field and a click target are found once and then cast separately, so
    // the same instance serves both bindings.
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.ivBanner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.ivBanner, "field 'ivBanner'", RoundedImageView.class);
    ivBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.tvFeedback, "field 'tvFeedback' and method 'onClick'");
    target.tvFeedback = Utils.castView(view, com.torteren.secondmoveliveproject.R.id.tvFeedback, "field 'tvFeedback'", TextView.class);
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.recyclerSearch, "field 'recyclerSearch'", RecyclerView.class);
    target.llCommon = Utils.findRequiredViewAsType(source, com.torteren.secondmoveliveproject.R.id.llCommon, "field 'llCommon'", LinearLayout.class);
    // rl_back is bound only for its click; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The category icons are likewise click-only, and onClick tells them apart by view id.
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.iv1, "method 'onClick'");
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.iv2, "method 'onClick'");
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.iv3, "method 'onClick'");
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.iv4, "method 'onClick'");
    iv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.iv5, "method 'onClick'");
    iv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.torteren.secondmoveliveproject.R.id.iv6, "method 'onClick'");
    iv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HelpFeedBackActivity target = this.target;
    // Calling unbind twice throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.tvCancel = null;
    target.ivBanner = null;
    target.recycler = null;
    target.tvFeedback = null;
    target.stateLayout = null;
    target.recyclerSearch = null;
    target.llCommon = null;

    // Removing each listener drops that listener's reference to the activity before the stored
    // view is released.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
    iv4View.setOnClickListener(null);
    iv4View = null;
    iv5View.setOnClickListener(null);
    iv5View = null;
    iv6View.setOnClickListener(null);
    iv6View = null;
  }
}
