/*
 * Builds the wish-input dialog from an inflated layout and wires the attachment view to a
 * single-image gallery pick. The picked file's path is stored in imagePath and previewed blurred
 * in the same view. When the caller handles tvSubmit, it reads binding.etContent and imagePath;
 * imagePath stays empty until a picture is picked.
 */
package com.by.im;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.binding.DialogEditSubmitBinding;
import com.torteren.secondmoveliveproject.dialog.DialogUtils;
import com.torteren.secondmoveliveproject.utils.GlideImageEngine;
import com.torteren.secondmoveliveproject.utils.GlideImageUtils;

/**
 * The wish input of the ask-for-a-gift panel: the wish text and a picture picked from the gallery (imagePath);
 * the caller handles the submit button.
 */
public class WishInputDialog {

    public final DialogEditSubmitBinding binding;
    public final AlertDialog dialog;
    /**
     * Empty until a pick; each later pick replaces it with the newest file's real path.
     */
    public String imagePath = "";

    public WishInputDialog(Activity activity) {
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_want_gift_content, null, false);
        // The binding is assembled by hand from views found by id, so the inflated root must be a
        // LinearLayout holding every listed id, or the cast or binding fails.
        binding = new DialogEditSubmitBinding((LinearLayout) root, (EditText) root.findViewById(R.id.etContent),
                (ImageFilterView) root.findViewById(R.id.ivAttachment), (TextView) root.findViewById(R.id.tvLimit),
                (TextView) root.findViewById(R.id.tvSubmit));
        dialog = DialogUtils.createDialog(activity, root, 45, true);
        binding.ivAttachment.setOnClickListener(v -> PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.INSTANCE)
                .setSelectionMode(1)
                .forResult(result -> {
                    LocalMedia media = result.get(0);
                    imagePath = media.realPath;
                    GlideImageUtils.loadBlurred(imagePath, binding.ivAttachment, 15);
                }));
    }
}
