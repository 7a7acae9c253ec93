/*
 * Holds the views of dialog_destiny_pool_catch_reply. There is only bind, so the caller inflates
 * the layout, wraps it here and shows getRoot in a dialog. The constructor resolves every view
 * once.
 */
package com.torteren.secondmoveliveproject.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/** The views of dialog_destiny_pool_catch_reply: the caught note and the reply being written. */
public final class DialogDestinyPoolCatchReplyBinding {
    /**
     * Private, so getRoot is the only way to reach the root view.
     */
    private final LinearLayout rootView;
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvContent;
    /**
     * The reply text field. tvTotal and tvContent are filled by the caller; the binding only finds
     * them.
     */
    public final EditText etContent;
    public final TextView tvTotal;
    public final ImageView ivImage;
    public final TextView tvCancel;
    public final TextView tvOk;

    /**
     * Each id that is missing from the layout leaves its field null.
     */
    private DialogDestinyPoolCatchReplyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        ivAvatar = rootView.findViewById(R.id.iv_avatar);
        tvName = rootView.findViewById(R.id.tv_name);
        tvContent = rootView.findViewById(R.id.tv_content);
        etContent = rootView.findViewById(R.id.et_content);
        tvTotal = rootView.findViewById(R.id.tv_total);
        ivImage = rootView.findViewById(R.id.iv_image);
        tvCancel = rootView.findViewById(R.id.tv_cancel);
        tvOk = rootView.findViewById(R.id.tv_ok);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view must be the root LinearLayout of this layout; any other type fails the cast.
     */
    public static DialogDestinyPoolCatchReplyBinding bind(View view) {
        return new DialogDestinyPoolCatchReplyBinding((LinearLayout) view);
    }
}
