/*
 * Binds the item_circle_visitor layout and checks its two required views: the private bind
 * verifies that the avatar and nickname views exist and throws if either is missing. The only
 * public entry is inflate, which produces a detached root and passes it straight to bind.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torteren.secondmoveliveproject.R;

public final class CircleVisitorItemBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageFilterView ivAvatar;
    @NonNull
    public final TextView tvNick;

    /**
     * Optional: the constructor looks it up with no check, so it is null when the layout has no
     * tv_name.
     */
    public final android.widget.TextView tvName;
    private CircleVisitorItemBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageFilterView ivAvatar,
                                     @NonNull TextView tvNick) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvNick = tvNick;
        this.tvName = rootView.findViewById(R.id.tv_name);
    }

    @NonNull
    public static CircleVisitorItemBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent) {
        // Never attaches to parent; the parent only supplies layout params, and the caller adds
        // the view where it belongs.
        View root = inflater.inflate(R.layout.item_circle_visitor, parent, false);
        return bind(root);
    }

    @NonNull
    private static CircleVisitorItemBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break out of this labelled block leaves the id of the
        // first missing view for the error message below.
        missingId: {
            id = R.id.iv_avatar;
            ImageFilterView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = rootView.findViewById(id);
            if (tvNick == null) {
                break missingId;
            }

            return new CircleVisitorItemBinding((ConstraintLayout) rootView, ivAvatar, tvNick);
        }
        // Reached only through a break. getResourceName turns the numeric id into its resource
        // name, so the message names the view, for example one ending in id/tv_nick.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


}
