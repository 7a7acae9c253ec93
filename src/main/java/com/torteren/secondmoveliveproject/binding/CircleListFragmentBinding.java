/*
 * Gathers the views of the binding_circle_list_fragment layout under a RelativeLayout root so
 * callers can reach them as fields. The views come in two groups: bind looks up twenty-one
 * children and passes them to the constructor, and the constructor then looks up fourteen more
 * from rootView after storing the first group. Both inflate overloads end in bind, and bind ends
 * in the constructor, so both groups are filled on either path.
 */
package com.torteren.secondmoveliveproject.binding;

import com.torteren.secondmoveliveproject.R;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

public final class CircleListFragmentBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ShapeableImageView ivCover;
    @NonNull
    public final ImageView ivIcon1;
    @NonNull
    public final ImageView ivIcon2;
    @NonNull
    public final ImageView ivIcon3;
    @NonNull
    public final ImageView ivIcon4;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LinearLayout llFooter;
    @NonNull
    public final LinearLayout llInfo;
    @NonNull
    public final LinearLayout llTop;
    /**
     * Typed as the SmartRefresh library's layout class, so refresh_layout in the XML must be that
     * class or a subclass, or passing it to the constructor throws ClassCastException.
     */
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvList1;
    @NonNull
    public final RecyclerView rvList2;
    @NonNull
    public final RecyclerView rvList3;
    @NonNull
    public final TextView tvCircleDynamic;
    @NonNull
    public final TextView tvEmpty;
    @NonNull
    public final TextView tvGuard;
    @NonNull
    public final TextView tvSub1;
    @NonNull
    public final TextView tvSub2;
    @NonNull
    public final TextView tvTitle;

    public final android.widget.ImageView ivCoverBg;

    public final android.widget.ImageView ivFootprint;

    public final android.widget.ImageView ivSend;

    public final android.widget.ImageView ivSet;

    public final android.widget.LinearLayout llGuard;

    public final android.widget.LinearLayout llRoot;

    public final android.widget.LinearLayout llWx;

    /**
     * Typed RecyclerView, so the view with id rl_online_user must be a RecyclerView for the
     * constructor's assignment to succeed.
     */
    public final androidx.recyclerview.widget.RecyclerView rlOnlineUser;

    public final androidx.recyclerview.widget.RecyclerView rvCircle;

    public final androidx.recyclerview.widget.RecyclerView rvTab;

    public final android.widget.TextView tvCircleId;

    public final android.widget.TextView tvCircleTime;

    public final android.widget.TextView tvSend;

    public final android.widget.TextView tvUpgradeCircle;
    /**
     * Parameters follow an order unlike the field declarations (llTop before llBottom, tvSub1 and
     * tvSub2 before tvGuard), and bind must pass its arguments in exactly this order; same-typed
     * views in the wrong slot would still compile.
     */
    public CircleListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
                                      @NonNull ShapeableImageView ivCover,
                                      @NonNull ImageView ivIcon1,
                                      @NonNull ImageView ivIcon2, @NonNull ImageView ivIcon3,
                                      @NonNull ImageView ivIcon4,
                                      @NonNull LinearLayout llTop,
                                      @NonNull LinearLayout llBottom,
                                      @NonNull LinearLayout llInfo,
                                      @NonNull LinearLayout llEmpty,
                                      @NonNull LinearLayout llFooter,
                                      @NonNull com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList1, @NonNull RecyclerView rvList2, @NonNull RecyclerView rvList3, @NonNull TextView tvCircleDynamic, @NonNull TextView tvSub1, @NonNull TextView tvSub2, @NonNull TextView tvGuard, @NonNull TextView tvTitle, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCover = ivCover;
        this.ivIcon1 = ivIcon1;
        this.ivIcon2 = ivIcon2;
        this.ivIcon3 = ivIcon3;
        this.ivIcon4 = ivIcon4;
        this.llBottom = llBottom;
        this.llEmpty = llEmpty;
        this.llFooter = llFooter;
        this.llInfo = llInfo;
        this.llTop = llTop;
        this.refreshLayout = refreshLayout;
        this.rvList1 = rvList1;
        this.rvList2 = rvList2;
        this.rvList3 = rvList3;
        this.tvCircleDynamic = tvCircleDynamic;
        this.tvEmpty = tvEmpty;
        this.tvGuard = tvGuard;
        this.tvSub1 = tvSub1;
        this.tvSub2 = tvSub2;
        this.tvTitle = tvTitle;
        // These lookups run after the passed-in views are stored and search the tree under
        // rootView, so their results depend only on the layout, not on what bind supplied.
        this.ivCoverBg = rootView.findViewById(R.id.iv_cover_bg);
        this.ivFootprint = rootView.findViewById(R.id.iv_footprint);
        this.ivSend = rootView.findViewById(R.id.iv_send);
        this.ivSet = rootView.findViewById(R.id.iv_set);
        this.llGuard = rootView.findViewById(R.id.ll_guard);
        this.llRoot = rootView.findViewById(R.id.ll_root);
        this.llWx = rootView.findViewById(R.id.ll_wx);
        this.rlOnlineUser = rootView.findViewById(R.id.rl_online_user);
        this.rvCircle = rootView.findViewById(R.id.rv_circle);
        this.rvTab = rootView.findViewById(R.id.rv_tab);
        this.tvCircleId = rootView.findViewById(R.id.tv_circle_id);
        this.tvCircleTime = rootView.findViewById(R.id.tv_circle_time);
        this.tvSend = rootView.findViewById(R.id.tv_send);
        this.tvUpgradeCircle = rootView.findViewById(R.id.tv_upgrade_circle);
    }

  public static CircleListFragmentBinding inflate(android.view.LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no container layout params
    // and must be added by the caller.
    return inflate(inflater, null, false);
  }

  public static CircleListFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching and then adds the root by hand: with
    // true, inflate would return the parent instead of the layout's own root, and bind's
    // RelativeLayout cast needs the latter.
    android.view.View root = inflater.inflate(R.layout.binding_circle_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the views of binding_circle_list_fragment.xml (ids: the fields' names in snake case). */
  public static CircleListFragmentBinding bind(android.view.View rootView) {
    // The lookups are not null-checked; a missing id gives a null field despite @NonNull, and a
    // view of the wrong class throws ClassCastException when it is passed to the typed parameter.
    return new CircleListFragmentBinding(
        (RelativeLayout) rootView,
        rootView.findViewById(R.id.iv_back),
        rootView.findViewById(R.id.iv_cover),
        rootView.findViewById(R.id.iv_icon1),
        rootView.findViewById(R.id.iv_icon2),
        rootView.findViewById(R.id.iv_icon3),
        rootView.findViewById(R.id.iv_icon4),
        rootView.findViewById(R.id.ll_top),
        rootView.findViewById(R.id.ll_bottom),
        rootView.findViewById(R.id.ll_info),
        rootView.findViewById(R.id.ll_empty),
        rootView.findViewById(R.id.ll_footer),
        rootView.findViewById(R.id.refresh_layout),
        rootView.findViewById(R.id.rv_list1),
        rootView.findViewById(R.id.rv_list2),
        rootView.findViewById(R.id.rv_list3),
        rootView.findViewById(R.id.tv_circle_dynamic),
        rootView.findViewById(R.id.tv_sub1),
        rootView.findViewById(R.id.tv_sub2),
        rootView.findViewById(R.id.tv_guard),
        rootView.findViewById(R.id.tv_title),
        rootView.findViewById(R.id.tv_empty));
  }
}
