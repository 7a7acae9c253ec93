/*
 * Connects the voice recording screen's layout to a VoiceRecordActivity. The constructor looks up
 * each view by id in the given root, stores it in a field of the activity, and points six of those
 * views at the activity's single onClick method. Those six views are also kept here so that unbind
 * can remove their listeners. unbind then nulls every field it filled and releases the activity,
 * and a second call finds no target and throws. The binding therefore lives from the constructor
 * to exactly one unbind.
 */
package com.torteren.secondmoveliveproject.activity.mine.auth;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this object and calls unbind once when its
 * views go away.
 */
public class VoiceRecordActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; the first unbind sets it to null, which is how a
     * repeated unbind is detected.
     */
    private VoiceRecordActivity target;
    /**
     * Each of these six fields holds a view that got a click listener, kept only so unbind can
     * detach it after the activity's own fields are cleared.
     */
    private View viewRlBack;
    private View viewIvStart;
    private View viewTvSwitch;
    private View viewTvSubmit;
    private View viewTvRestart;
    private View viewTvListen;

    /**
     * view is the root to search. Every lookup is required, so a layout missing any of these ids
     * makes the constructor fail with an exception that quotes the field description string.
     */
    public VoiceRecordActivity_ViewBinding(final VoiceRecordActivity voiceRecordActivity, View view) {
        this.target = voiceRecordActivity;
        voiceRecordActivity.tiltLeftImg = Utils.findRequiredViewAsType(view, R.id.tilt_left_img, "field 'tiltLeftImg'", ImageView.class);
        // Clickable views are found as plain Views first and cast separately, so the same View
        // object can be stored in the activity and also kept in this binding for listener removal.
        View rlBackView = Utils.findRequiredView(view, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        voiceRecordActivity.rlBack = Utils.castView(rlBackView, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        this.viewRlBack = rlBackView;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a quick double tap reaches onClick only once.
        rlBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All six clickable views share this handler, so the activity must tell them apart
                // from the view passed in.
                voiceRecordActivity.onClick(view);
            }
        });
        voiceRecordActivity.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // From here on, ids come from the com.torteren.secondmoveliveproject R class, while the
        // first lookups use com.miduo.dmap.R. The inflated layout must contain each id as
        // referenced by the class each line uses.
        voiceRecordActivity.tiltRightImg = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.tilt_right_img, "field 'tiltRightImg'", ImageView.class);
        voiceRecordActivity.tiltRightTv = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.tilt_right_tv, "field 'tiltRightTv'", TextView.class);
        voiceRecordActivity.linearAdd = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.linear_add, "field 'linearAdd'", LinearLayout.class);
        voiceRecordActivity.rlRight = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        voiceRecordActivity.rlShareBlack = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.rlShareBlack, "field 'rlShareBlack'", RelativeLayout.class);
        voiceRecordActivity.rlMoreOnclick = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.rl_moreOnclick, "field 'rlMoreOnclick'", RelativeLayout.class);
        View tvSwitchView = Utils.findRequiredView(view, com.torteren.secondmoveliveproject.R.id.tvSwitch, "field 'tvSwitch' and method 'onClick'");
        voiceRecordActivity.tvSwitch = Utils.castView(tvSwitchView, com.torteren.secondmoveliveproject.R.id.tvSwitch, "field 'tvSwitch'", TextView.class);
        this.viewTvSwitch = tvSwitchView;
        tvSwitchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                voiceRecordActivity.onClick(view);
            }
        });
        voiceRecordActivity.iv1 = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.iv1, "field 'iv1'", ImageView.class);
        View ivStartView = Utils.findRequiredView(view, com.torteren.secondmoveliveproject.R.id.ivStart, "field 'ivStart' and method 'onClick'");
        voiceRecordActivity.ivStart = Utils.castView(ivStartView, com.torteren.secondmoveliveproject.R.id.ivStart, "field 'ivStart'", ImageView.class);
        this.viewIvStart = ivStartView;
        ivStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                voiceRecordActivity.onClick(view);
            }
        });
        voiceRecordActivity.iv2 = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.iv2, "field 'iv2'", ImageView.class);
        voiceRecordActivity.tvStart = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.tvStart, "field 'tvStart'", TextView.class);
        // The cast to Chronometer fails if the layout puts a different view type under this id.
        voiceRecordActivity.chronometer = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.chronometer, "field 'chronometer'", Chronometer.class);
        voiceRecordActivity.llGoing = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.llGoing, "field 'llGoing'", LinearLayout.class);
        View tvRestartView = Utils.findRequiredView(view, com.torteren.secondmoveliveproject.R.id.tvRestart, "field 'tvRestart' and method 'onClick'");
        voiceRecordActivity.tvRestart = Utils.castView(tvRestartView, com.torteren.secondmoveliveproject.R.id.tvRestart, "field 'tvRestart'", TextView.class);
        this.viewTvRestart = tvRestartView;
        tvRestartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                voiceRecordActivity.onClick(view);
            }
        });
        View tvListenView = Utils.findRequiredView(view, com.torteren.secondmoveliveproject.R.id.tvListen, "field 'tvListen' and method 'onClick'");
        voiceRecordActivity.tvListen = Utils.castView(tvListenView, com.torteren.secondmoveliveproject.R.id.tvListen, "field 'tvListen'", TextView.class);
        this.viewTvListen = tvListenView;
        tvListenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                voiceRecordActivity.onClick(view);
            }
        });
        voiceRecordActivity.llEnd = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.llEnd, "field 'llEnd'", LinearLayout.class);
        View tvSubmitView = Utils.findRequiredView(view, com.torteren.secondmoveliveproject.R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        voiceRecordActivity.tvSubmit = Utils.castView(tvSubmitView, com.torteren.secondmoveliveproject.R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        this.viewTvSubmit = tvSubmitView;
        tvSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                voiceRecordActivity.onClick(view);
            }
        });
        // tvContent is the last lookup and has no listener, so unbind only nulls it.
        voiceRecordActivity.tvContent = Utils.findRequiredViewAsType(view, com.torteren.secondmoveliveproject.R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    /**
     * Releases references in two groups: first the activity's fields, then the listeners on the
     * six kept views, so later clicks no longer call into the activity.
     */
    @Override
    public void unbind() {
        VoiceRecordActivity voiceRecordActivity = this.target;
        if (voiceRecordActivity != null) {
            // Clearing target first makes any later unbind fall through to the exception below.
            this.target = null;
            voiceRecordActivity.tiltLeftImg = null;
            voiceRecordActivity.rlBack = null;
            voiceRecordActivity.tvTitle = null;
            voiceRecordActivity.tiltRightImg = null;
            voiceRecordActivity.tiltRightTv = null;
            voiceRecordActivity.linearAdd = null;
            voiceRecordActivity.rlRight = null;
            voiceRecordActivity.rlShareBlack = null;
            voiceRecordActivity.rlMoreOnclick = null;
            voiceRecordActivity.tvSwitch = null;
            voiceRecordActivity.iv1 = null;
            voiceRecordActivity.ivStart = null;
            voiceRecordActivity.iv2 = null;
            voiceRecordActivity.tvStart = null;
            voiceRecordActivity.chronometer = null;
            voiceRecordActivity.llGoing = null;
            voiceRecordActivity.tvRestart = null;
            voiceRecordActivity.tvListen = null;
            voiceRecordActivity.llEnd = null;
            voiceRecordActivity.tvSubmit = null;
            voiceRecordActivity.tvContent = null;
            // Setting the listener to null removes the anonymous listener that holds the activity,
            // and then the kept reference is dropped.
            this.viewRlBack.setOnClickListener(null);
            this.viewRlBack = null;
            this.viewTvSwitch.setOnClickListener(null);
            this.viewTvSwitch = null;
            this.viewIvStart.setOnClickListener(null);
            this.viewIvStart = null;
            this.viewTvRestart.setOnClickListener(null);
            this.viewTvRestart = null;
            this.viewTvListen.setOnClickListener(null);
            this.viewTvListen = null;
            this.viewTvSubmit.setOnClickListener(null);
            this.viewTvSubmit = null;
            return;
        }
        // Reached only when target is already null, meaning unbind was called more than once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
