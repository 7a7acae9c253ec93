/*
 * Connects HomeRecommendFragmentCSSJ to its inflated layout. The constructor looks up each
 * annotated view by id and stores it in the fragment's field. It then attaches debounced click
 * listeners that call onClick for the video and audio buttons and ivBanner for the banner. Each
 * lookup is required, so a missing id or a view of the wrong type fails at binding time with an
 * exception naming the field or method. unbind reverses all of this and may run only once.
 */
package com.torteren.secondmoveliveproject.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeRecommendFragmentCSSJ_ViewBinding implements Unbinder {
    private HomeRecommendFragmentCSSJ target;

    /**
     * The click-bound views are kept here so unbind can remove their listeners.
     */
    private View bannerView;
    private View videoView;
    private View audioView;

    public HomeRecommendFragmentCSSJ_ViewBinding(final HomeRecommendFragmentCSSJ target, View source) {
        this.target = target;

        View view;
        target.recy_viewFans = Utils.findRequiredViewAsType(source, R.id.recy_viewFans, "field 'recy_viewFans'", RecyclerView.class);
        target.recy_viewFans2 = Utils.findRequiredViewAsType(source, R.id.recy_viewFans2, "field 'recy_viewFans2'", RecyclerView.class);
        target.recy_attention = Utils.findRequiredViewAsType(source, R.id.recy_attention, "field 'recy_attention'", RecyclerView.class);
        target.recy_recommend = Utils.findRequiredViewAsType(source, R.id.recy_recommend, "field 'recy_recommend'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout_atten, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_recommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tv_recommend'", TextView.class);
        // Video and audio both call the target's onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.video, "method 'onClick'");
        videoView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.audio, "method 'onClick'");
        audioView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivBanner, "method 'ivBanner'");
        bannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.ivBanner();
            }
        });
    }

    /**
     * Clears the target first so that a second call throws IllegalStateException. It then nulls
     * every bound field, which is why the fragment's callbacks null-check smartrefreshlayout and
     * stateLayout, and finally detaches the three click listeners.
     */
    @Override
    public void unbind() {
        HomeRecommendFragmentCSSJ target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy_viewFans = null;
        target.recy_viewFans2 = null;
        target.recy_attention = null;
        target.recy_recommend = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
        target.tv_title = null;
        target.tv_recommend = null;

        videoView.setOnClickListener(null);
        videoView = null;
        audioView.setOnClickListener(null);
        audioView = null;
        bannerView.setOnClickListener(null);
        bannerView = null;
    }
}
