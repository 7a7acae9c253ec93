/*
 * Overrides the parent's package-private click dispatcher for two ids. rl_GetDiamon goes to
 * goToDiamon, which opens RechargeActivity. ivRealVideo goes to rl_OnlineVideo, which asks
 * startMatching for type "2".
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import com.torteren.secondmoveliveproject.R;

/**
 * The CSSJ variant of the home tab: the views of {@link HomePageAnchorFragment} less the module row
 * and sign-in; here the diamond entry and the real-video image go through onClick(View).
 */
public class HomePageFragmentCSSJ extends HomePageAnchorFragment {
    @Override
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_GetDiamon:
                goToDiamon();
                break;
            case R.id.ivRealVideo:
                rl_OnlineVideo();
                break;
            // Every other id, such as rl_dataing or rl_locdataing, keeps the parent's handling.
            default:
                super.onClick(view);
        }
    }
}
