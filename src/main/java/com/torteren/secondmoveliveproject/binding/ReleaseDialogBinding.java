/*
 * Binds dialog_sm_release, a release dialog with a text field, a circle picker, image upload, sync
 * and voice rows, and their labels. The constructor is private, so inflate is the only entry
 * point. It inflates with no parent and looks up thirteen required views in turn. It builds the
 * binding only when all thirteen are present; otherwise it throws, naming the first missing id.
 * The constructor also looks up four more views that inflate does not check.
 */
package com.torteren.secondmoveliveproject.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.torteren.secondmoveliveproject.R;

public final class ReleaseDialogBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final ImageFilterView ivCircleCover;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageFilterView ivImageUpload;

    @NonNull
    public final ImageView ivSync;

    @NonNull
    public final ImageView ivVoice;

    @NonNull
    public final LinearLayout llCircle;

    @NonNull
    public final LinearLayout llSync;

    @NonNull
    public final LinearLayout llVoice;

    @NonNull
    public final TextView tvCircleName;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTotal;

    /**
     * btnConfirm, ivRecord, tvCount and tvVoiceTime are looked up in the constructor, are not
     * checked by inflate, and stay null when their ids are absent.
     */
    public final android.widget.Button btnConfirm;

    public final android.widget.ImageView ivRecord;

    public final android.widget.TextView tvCount;

    public final android.widget.TextView tvVoiceTime;

    /**
     * Private, so every instance comes from inflate after all thirteen required views have been
     * found.
     */
    private ReleaseDialogBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etContent, @NonNull ImageFilterView ivCircleCover,
            @NonNull ImageView ivImage, @NonNull ImageFilterView ivImageUpload,
            @NonNull ImageView ivSync, @NonNull ImageView ivVoice,
            @NonNull LinearLayout llCircle, @NonNull LinearLayout llSync,
            @NonNull LinearLayout llVoice, @NonNull TextView tvCircleName,
            @NonNull TextView tvDuration, @NonNull TextView tvSave, @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.ivCircleCover = ivCircleCover;
        this.ivImage = ivImage;
        this.ivImageUpload = ivImageUpload;
        this.ivSync = ivSync;
        this.ivVoice = ivVoice;
        this.llCircle = llCircle;
        this.llSync = llSync;
        this.llVoice = llVoice;
        this.tvCircleName = tvCircleName;
        this.tvDuration = tvDuration;
        this.tvSave = tvSave;
        this.tvTotal = tvTotal;
        this.btnConfirm = rootView.findViewById(R.id.btn_confirm);
        this.ivRecord = rootView.findViewById(R.id.iv_record);
        this.tvCount = rootView.findViewById(R.id.tv_count);
        this.tvVoiceTime = rootView.findViewById(R.id.tv_voice_time);
    }

    @NonNull
    public static ReleaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout_ attributes on the root element have no effect until the view is
        // placed in a container such as a dialog window.
        View root = inflater.inflate(R.layout.dialog_sm_release, null, false);

        // Leaves the block with the id of the first view that was not found.
        int id;
        // Any break jumps past the return to the throw below; the return inside the block is the
        // only normal exit.
        missingId: {
            // id is set before each lookup, so at a break it still holds the id that failed. For
            // example, if iv_image is absent, et_content and iv_circle_cover pass, id holds
            // R.id.iv_image, and the message names iv_image.
            id = R.id.et_content;
            // Each found view is a local of the block, so it is used only if the constructor call
            // is reached.
            EditText etContent = root.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.iv_circle_cover;
            ImageFilterView ivCircleCover = root.findViewById(id);
            if (ivCircleCover == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = root.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_image_upload;
            ImageFilterView ivImageUpload = root.findViewById(id);
            if (ivImageUpload == null) {
                break missingId;
            }

            id = R.id.iv_sync;
            ImageView ivSync = root.findViewById(id);
            if (ivSync == null) {
                break missingId;
            }

            id = R.id.iv_voice;
            ImageView ivVoice = root.findViewById(id);
            if (ivVoice == null) {
                break missingId;
            }

            id = R.id.ll_circle;
            LinearLayout llCircle = root.findViewById(id);
            if (llCircle == null) {
                break missingId;
            }

            id = R.id.ll_sync;
            LinearLayout llSync = root.findViewById(id);
            if (llSync == null) {
                break missingId;
            }

            id = R.id.ll_voice;
            LinearLayout llVoice = root.findViewById(id);
            if (llVoice == null) {
                break missingId;
            }

            id = R.id.tv_circle_name;
            TextView tvCircleName = root.findViewById(id);
            if (tvCircleName == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = root.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = root.findViewById(id);
            if (tvSave == null) {
                break missingId;
            }

            // tv_total is the last required check; a new required view needs its own id
            // assignment, lookup and break inside the block, before the return.
            id = R.id.tv_total;
            TextView tvTotal = root.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // All thirteen checks have passed; the cast still needs the root to be a LinearLayout.
            return new ReleaseDialogBinding((LinearLayout) root, etContent, ivCircleCover, ivImage,
                    ivImageUpload, ivSync, ivVoice, llCircle, llSync, llVoice, tvCircleName,
                    tvDuration, tvSave, tvTotal);
        }
        // getResourceName returns the full package:type/entry name for the id, so the message
        // shows a readable name rather than a bare integer.
        String missingId = root.getResources().getResourceName(id);
        // A NullPointerException is thrown, so only callers that catch that type, or a supertype
        // of it, will intercept the missing-view case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
