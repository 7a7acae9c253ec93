/*
 * Binds ReleaseDynamicActivity's title, photo grid, counter and text fields from the given root
 * view, and routes clicks on the back and right buttons to rl_back and rl_right through debouncing
 * listeners. unbind reverses every step.
 */
package com.torteren.secondmoveliveproject.activity.dongtai;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miduo.dmap.R;

public class ReleaseDynamicActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private ReleaseDynamicActivity target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View rlBackView;
    private View rightButtonView;

    public ReleaseDynamicActivity_ViewBinding(final ReleaseDynamicActivity activity, View source) {
        this.target = activity;

        // tv_title
        activity.tv_title = Utils.findRequiredViewAsType(
                source,
                R.id.tv_title,
                "field 'tv_title'",
                TextView.class
        );

        // recy_imageView
        activity.recy_imageView = Utils.findRequiredViewAsType(
                source,
                com.torteren.secondmoveliveproject.R.id.recy_imageView,
                "field 'recy_imageView'",
                RecyclerView.class
        );

        // tv_textNum
        activity.tv_textNum = Utils.findRequiredViewAsType(
                source,
                com.torteren.secondmoveliveproject.R.id.tv_textNum,
                "field 'tv_textNum'",
                TextView.class
        );

        // edit_commit
        activity.edit_commit = Utils.findRequiredViewAsType(
                source,
                com.torteren.secondmoveliveproject.R.id.edit_commit,
                "field 'edit_commit'",
                EditText.class
        );

        // rl_back
        rlBackView = Utils.findRequiredView(
                source,
                R.id.rl_back,
                "method 'rl_back'"
        );
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot finish twice
        // or publish twice.
        rlBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.rl_back();
            }
        });

        // rl_right
        rightButtonView = Utils.findRequiredView(
                source,
                com.torteren.secondmoveliveproject.R.id.rl_right,
                "method 'rl_right'"
        );
        rightButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.rl_right();
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseDynamicActivity activity = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // The view fields are cleared before the listeners are removed below, so neither the
        // activity nor the views keep references after unbinding.
        activity.tv_title = null;
        activity.recy_imageView = null;
        activity.tv_textNum = null;
        activity.edit_commit = null;

        // Listeners are removed so the views no longer call into the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;

        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
    }
}
