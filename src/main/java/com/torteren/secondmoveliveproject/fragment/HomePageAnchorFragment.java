/*
 * Subclass of the home tab that only changes the layout. Every view bound in HomePageOneFragment,
 * plus the six bound here, must exist in fragment_home_page_anchor, because a ButterKnife
 * @BindView without @Nullable fails when its id is absent.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;

/**
 * The anchor's variant of the home tab: the views and handlers of {@link HomePageOneFragment} with a
 * state layout and the auto-match strip below them.
 */
public class HomePageAnchorFragment extends HomePageOneFragment {
    @BindView(R.id.state_layout)
    StateLayout stateLayout;
    @BindView(R.id.ll_auto_match)
    LinearLayout llAutoMatch;
    @BindView(R.id.iv_anim_video)
    ImageView ivAnimVideo;
    @BindView(R.id.iv_anim_audio)
    ImageView ivAnimAudio;
    @BindView(R.id.tv_auto_match)
    TextView tvAutoMatch;
    @BindView(R.id.iv_match_icon)
    ImageView ivMatchIcon;

    /**
     * Replaces fragment_home_page_one for this class and for its own subclasses.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page_anchor;
    }
}
