/*
 * Connects the vp_view ViewPager in an inflated layout to VideoWallFragment's vpView field when
 * constructed, and clears that field again on unbind.
 */
package com.torteren.secondmoveliveproject.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;

public class VideoWallFragment_ViewBinding implements Unbinder {
    private VideoWallFragment target;

    public VideoWallFragment_ViewBinding(VideoWallFragment target, View source) {
        this.target = target;

        target.vpView = Utils.findRequiredViewAsType(source, R.id.vp_view, "field 'vpView'", ViewPager.class);
    }

    @Override
    public void unbind() {
        VideoWallFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpView = null;
    }
}
