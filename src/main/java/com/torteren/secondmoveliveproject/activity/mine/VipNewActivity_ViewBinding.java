/*
 * Wires the views of VipNewActivity's layout into the activity's fields and routes taps on eight
 * views to a single VipNewActivity.onClick(View). The constructor looks up every view from the
 * given root, casts some into typed fields, and keeps the clickable ones in private fields.
 * unbind() must be called at most once. It nulls the activity's fields and detaches each click
 * listener.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torteren.secondmoveliveproject.R;

public class VipNewActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, or null once unbind() has run; that null is how a repeated unbind is
   * detected.
   */
  private VipNewActivity target;

  private View viewTvOpen;

  private View viewTvVip1;

  private View viewTvVip2;

  private View viewTvVip3;

  private View viewRlBack;

  private View viewTvVip4;

  private View viewTvVip5;

  private View viewTvVip6;

  /**
   * Each lookup from source throws if the id is absent from the layout or the view has the wrong
   * type, with the quoted description in the message, so the layout must contain every id listed
   * here.
   */
  public VipNewActivity_ViewBinding(final VipNewActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.ivHead, "field 'ivHead'", RoundedImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.vipLogo = Utils.findRequiredViewAsType(source, R.id.vipLogo, "field 'vipLogo'", ImageView.class);
    target.llNick = Utils.findRequiredViewAsType(source, R.id.llNick, "field 'llNick'", LinearLayout.class);
    target.tvVipStatus = Utils.findRequiredViewAsType(source, R.id.tvVipStatus, "field 'tvVipStatus'", TextView.class);
    target.recyclerPrice = Utils.findRequiredViewAsType(source, R.id.recyclerPrice, "field 'recyclerPrice'", RecyclerView.class);
    // Clickable views that are also fields are fetched once as plain Views, cast into the field,
    // kept for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.tvOpen, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tvOpen, "field 'tvOpen'", TextView.class);
    viewTvOpen = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first is
    // handled; every listener here forwards to the same target.onClick, so that method must tell
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip4, "field 'tvVip4' and method 'onClick'");
    target.tvVip4 = Utils.castView(view, R.id.tvVip4, "field 'tvVip4'", TextView.class);
    viewTvVip4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip5, "field 'tvVip5' and method 'onClick'");
    target.tvVip5 = Utils.castView(view, R.id.tvVip5, "field 'tvVip5'", TextView.class);
    viewTvVip5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip6, "field 'tvVip6' and method 'onClick'");
    target.tvVip6 = Utils.castView(view, R.id.tvVip6, "field 'tvVip6'", TextView.class);
    viewTvVip6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAccept = Utils.findRequiredViewAsType(source, R.id.tv_accept, "field 'tvAccept'", TextView.class);
    // This id comes from the com.miduo.dmap module's R, not the app's, and is bound for clicks
    // only, with no activity field.
    view = Utils.findRequiredView(source, com.miduo.dmap.R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvVip1 to tvVip3 get click handling only; the activity has no fields for them, unlike tvVip4
    // to tvVip6.
    view = Utils.findRequiredView(source, R.id.tvVip1, "method 'onClick'");
    viewTvVip1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip2, "method 'onClick'");
    viewTvVip2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvVip3, "method 'onClick'");
    viewTvVip3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipNewActivity target = this.target;
    // A second unbind() fails here instead of touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNickName = null;
    target.vipLogo = null;
    target.llNick = null;
    target.tvVipStatus = null;
    target.recyclerPrice = null;
    target.tvOpen = null;
    target.tvVip4 = null;
    target.tvVip5 = null;
    target.tvVip6 = null;
    target.tvAccept = null;

    // The anonymous listeners capture target, so clearing them removes the views' reference back
    // to the activity.
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
    viewTvVip4.setOnClickListener(null);
    viewTvVip4 = null;
    viewTvVip5.setOnClickListener(null);
    viewTvVip5 = null;
    viewTvVip6.setOnClickListener(null);
    viewTvVip6 = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewTvVip1.setOnClickListener(null);
    viewTvVip1 = null;
    viewTvVip2.setOnClickListener(null);
    viewTvVip2 = null;
    viewTvVip3.setOnClickListener(null);
    viewTvVip3 = null;
  }
}
