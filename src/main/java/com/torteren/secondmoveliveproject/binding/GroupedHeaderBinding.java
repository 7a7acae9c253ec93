/*
 * Gives typed fields for the views of binding_grouped_header under a ConstraintLayout root: a
 * Group, icons, an avatar, a content container and four text views. There is no bind method.
 * inflate both creates the tree and looks up the children, so this class cannot wrap a view
 * inflated elsewhere.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torteren.secondmoveliveproject.R;

public final class GroupedHeaderBinding {
    public final ConstraintLayout rootView;
    /**
     * A constraint-layout Group only references other views by id. Setting its visibility sets the
     * visibility of every view it references.
     */
    public final Group groupHidden;
    public final ImageView ivIcon;
    public final ImageView ivSecondary;
    public final ImageFilterView ifvAvatar;
    public final LinearLayout llContent;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final TextView tvDesc;
    public final TextView tvExtra;

    public GroupedHeaderBinding(ConstraintLayout rootView,
            Group groupHidden,
            ImageView ivIcon,
            ImageView ivSecondary,
            ImageFilterView ifvAvatar,
            LinearLayout llContent,
            TextView tvSubtitle,
            TextView tvTitle,
            TextView tvDesc,
            TextView tvExtra) {
        this.rootView = rootView;
        this.groupHidden = groupHidden;
        this.ivIcon = ivIcon;
        this.ivSecondary = ivSecondary;
        this.ifvAvatar = ifvAvatar;
        this.llContent = llContent;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
        this.tvExtra = tvExtra;
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating unattached and adding the
     * root afterwards keeps root as the layout's own root, so the ConstraintLayout cast below
     * applies to it and not to parent.
     */
    public static GroupedHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.binding_grouped_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups are not checked, so any id missing from the layout leaves its field null.
        return new GroupedHeaderBinding((ConstraintLayout) root,
                root.findViewById(R.id.group_hidden),
                root.findViewById(R.id.iv_icon),
                root.findViewById(R.id.iv_secondary),
                root.findViewById(R.id.ifv_avatar),
                root.findViewById(R.id.ll_content),
                root.findViewById(R.id.tv_subtitle),
                root.findViewById(R.id.tv_title),
                root.findViewById(R.id.tv_desc),
                root.findViewById(R.id.tv_extra));
    }
}
