/*
 * Binds activity_sm_zone_setting: the included title bar plus the photo and video option rows and
 * the release button. The inflate overloads and bind work as in the other bindings, and every
 * lookup runs once in the constructor.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/** Views of activity_sm_zone_setting.xml (choose photo or video mode before posting to the zone). */
public final class ActivitySmZoneSettingBinding {
    /** The included title bar (in_layout). */
    public static final class InLayout {
        /**
         * The back arrow of the included bar. It is found inside that bar only, not across the
         * whole screen.
         */
        public final ImageView ivBack;

        /**
         * root must be the included layout's root, or ivBack is looked up in the wrong subtree.
         */
        InLayout(View root) {
            this.ivBack = root.findViewById(R.id.iv_back);
        }
    }

    public final LinearLayout rootView;
    public final InLayout inLayout;
    public final LinearLayout llModelPhoto;
    public final LinearLayout llModelVideo;
    public final TextView tvModelPhoto;
    public final TextView tvModelPhotoDes;
    public final TextView tvModelVideo;
    public final TextView tvModelVideoDes;
    public final TextView tvRelease;

    private ActivitySmZoneSettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // For an include tag, findViewById(R.id.in_layout) returns the included layout's root,
        // because the include's id replaces the root's own. If that view is missing, root is null
        // and the InLayout constructor throws NullPointerException.
        this.inLayout = new InLayout(rootView.findViewById(R.id.in_layout));
        this.llModelPhoto = rootView.findViewById(R.id.ll_model_photo);
        this.llModelVideo = rootView.findViewById(R.id.ll_model_video);
        this.tvModelPhoto = rootView.findViewById(R.id.tv_model_photo);
        this.tvModelPhotoDes = rootView.findViewById(R.id.tv_model_photo_des);
        this.tvModelVideo = rootView.findViewById(R.id.tv_model_video);
        this.tvModelVideoDes = rootView.findViewById(R.id.tv_model_video_des);
        this.tvRelease = rootView.findViewById(R.id.tv_release);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySmZoneSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySmZoneSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout params, but the view is only added if attachToParent is
        // true. A true flag with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.activity_sm_zone_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast needs the root LinearLayout of this layout.
     */
    public static ActivitySmZoneSettingBinding bind(View rootView) {
        return new ActivitySmZoneSettingBinding((LinearLayout) rootView);
    }
}
