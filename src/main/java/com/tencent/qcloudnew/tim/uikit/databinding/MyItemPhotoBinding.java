/*
 * View binding for the photo item layout: inflate builds the item view, can add it to the parent,
 * and exposes the root through getRoot and the image through ivPhoto.
 */
package com.tencent.qcloudnew.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torteren.secondmoveliveproject.R;

/**
 * 对应文件: my_item_photo.xml
 */
public final class MyItemPhotoBinding {
    private final View rootView;
    public final ImageView ivPhoto;

    private MyItemPhotoBinding(View rootView, ImageView ivPhoto) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
    }

    public View getRoot() {
        return rootView;
    }

    public static MyItemPhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false always returns the item's own root; adding it by addView
        // afterwards keeps that true when attachToParent is set.
        View root = inflater.inflate(R.layout.my_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ImageView ivPhoto = root.findViewById(R.id.iv_photo);
        // A layout without iv_photo fails here with its resource name, not later at first use.
        if (ivPhoto == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.iv_photo)));
        }
        return new MyItemPhotoBinding(root, ivPhoto);
    }
}
