/*
 * Binds MyPictureFrameFragment's grid, refresh layout and state layout fields to views found by id
 * in the inflated root, and sets those fields back to null on unbind.
 */
package com.torteren.secondmoveliveproject.activity.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.utils.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPictureFrameFragment_ViewBinding implements Unbinder {
    private MyPictureFrameFragment target;

    /**
     * findRequiredViewAsType throws if a view is missing or of another type, and the quoted field
     * name is used in that message.
     */
    public MyPictureFrameFragment_ViewBinding(MyPictureFrameFragment target, View source) {
        this.target = target;

        target.recyview_react = Utils.findRequiredViewAsType(source, R.id.recyview_react, "field 'recyview_react'", RecyclerView.class);
        target.smartrefreshlayout = Utils.findRequiredViewAsType(source, com.miduo.dmap.R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    }

    @Override
    public void unbind() {
        MyPictureFrameFragment target = this.target;
        // target is set to null on the first unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's fields are null; its null checks on smartrefreshlayout and
        // stateLayout skip that work when a callback arrives later.
        target.recyview_react = null;
        target.smartrefreshlayout = null;
        target.stateLayout = null;
    }
}
