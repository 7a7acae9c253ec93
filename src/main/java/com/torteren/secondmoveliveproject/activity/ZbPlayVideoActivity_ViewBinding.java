/*
 * Binds the video player activity's surface view, close button, loading text, first-frame image
 * and replay overlay to its fields. Both the close button and the replay overlay forward taps to
 * the single onViewClicked method, which tells them apart by view id. unbind nulls those fields
 * and removes both listeners, and may run only once.
 */
package com.torteren.secondmoveliveproject.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

/**
 * Keeps the two clickable views so unbind can detach their listeners.
 */
public class ZbPlayVideoActivity_ViewBinding implements Unbinder {
    private ZbPlayVideoActivity target;
    private View viewIvClose;
    private View viewRlReplayView;

    /**
     * Each lookup throws if its id is missing from view or if the view is not of the field's
     * declared type.
     */
    public ZbPlayVideoActivity_ViewBinding(final ZbPlayVideoActivity target, final View view) {
        this.target = target;
        target.mTextureIew = Utils.findRequiredViewAsType(view, R.id.m_texture_iew, "field 'mTextureIew'", SurfaceView.class);
        // Close is looked up as a plain View because it serves as both the ivClose field and a
        // click target.
        final View closeView = Utils.findRequiredView(view, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(closeView, R.id.iv_close, "field 'ivClose'", ImageView.class);
        this.viewIvClose = closeView;
        // Passes the tapped view on so onViewClicked can switch on its id; the debouncing listener
        // drops rapid repeat taps.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.onViewClicked(view);
            }
        });
        target.tvLoading = Utils.findRequiredViewAsType(view, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        target.ivVideoFirst = Utils.findRequiredViewAsType(view, R.id.iv_video_first, "field 'ivVideoFirst'", ImageView.class);
        // The replay overlay uses the same pattern and the same handler as the close button.
        final View replayView = Utils.findRequiredView(view, R.id.rl_replay_view, "field 'rlReplayView' and method 'onViewClicked'");
        target.rlReplayView = Utils.castView(replayView, R.id.rl_replay_view, "field 'rlReplayView'", RelativeLayout.class);
        this.viewRlReplayView = replayView;
        replayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(final View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Nulls the activity's view fields, then detaches and drops both stored listeners.
     */
    @Override
    public void unbind() {
        final ZbPlayVideoActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws instead of failing on
        // the already-null views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later unbind call stops at the check above.
        this.target = null;
        target.mTextureIew = null;
        target.ivClose = null;
        target.tvLoading = null;
        target.ivVideoFirst = null;
        target.rlReplayView = null;
        // Removing the listener drops the reference that the view's click listener held to the
        // activity.
        this.viewIvClose.setOnClickListener(null);
        this.viewIvClose = null;
        this.viewRlReplayView.setOnClickListener(null);
        this.viewRlReplayView = null;
    }
}
