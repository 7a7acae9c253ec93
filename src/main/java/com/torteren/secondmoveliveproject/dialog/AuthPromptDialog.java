/*
 * buildDialog inflates dialog_auth_prompt, fills its three texts, wires cancel and shows the
 * dialog before returning it.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * Tells a user who is not verified yet that withdrawing needs real-name verification: the state
 * (isReal -1 under review, otherwise not verified), the user's ID and the server's prompt. The
 * caller sets what confirm does; cancel closes.
 */
public final class AuthPromptDialog {
    /**
     * Set on each buildDialog call to that dialog's confirm view. The caller adds a listener to it
     * after buildDialog returns.
     */
    public TextView confirmButton;

    public Dialog buildDialog(Context context, int isReal, String idText, String prompt) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_auth_prompt, null, false);
        Dialog dialog = new Dialog(context, R.style.ReleaseDialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_auth_state)).setText(isReal == -1 ? R.string.p12_auth_reviewing : R.string.p12_auth_none);
        ((TextView) view.findViewById(R.id.tv_user_id)).setText(idText);
        ((TextView) view.findViewById(R.id.tv_prompt)).setText(prompt);
        confirmButton = view.findViewById(R.id.tv_confirm);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        // show runs before return, so the dialog is already visible when the caller wires
        // confirmButton.
        dialog.show();
        return dialog;
    }
}
