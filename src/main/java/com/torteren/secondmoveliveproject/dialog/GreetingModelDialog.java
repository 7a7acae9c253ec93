/*
 * Bottom-anchored dialog that offers three choices. The constructor inflates the layout and checks
 * that its required views exist, storing them in a binding. onCreate installs that binding's root
 * and routes each click to a private handler. Each handler forwards the choice to the optional
 * listener and then dismisses the dialog. The binding must be built before onCreate reads it, and
 * the context passed in must be an Activity, because its layout inflater is taken through a cast.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.binding.SaveTextDialogBinding;

public final class GreetingModelDialog extends Dialog {


    private SaveTextDialogBinding binding;
    /**
     * Callbacks for the three choices. Assign the public listener field to receive them, or leave
     * it null so a click only closes the dialog.
     */
    public interface GreetingActionListener {
        void onTextClick();
        void onAudioClick();
        void onImageClick();
    }

    public  GreetingActionListener listener;


    public GreetingModelDialog(Context context) {
        super(context, R.style.DialogTheme);
        View view = ((Activity)context).getLayoutInflater().inflate( R.layout.dialog_greeting_model, null, false);
        // missingId is moved forward before each lookup, so if a lookup returns null it names the
        // view that failed. For example, a missing tv_img leaves it at R.id.tv_img for the
        // exception below.
        int missingId = R.id.tv_audio;
        TextView tvAudio = view.findViewById( R.id.tv_audio);
        if (tvAudio != null) {
            missingId = R.id.tv_img;
            TextView tvImg = view.findViewById(R.id.tv_img);
            if (tvImg != null) {
                missingId = R.id.tv_save;
                TextView tvSave = view.findViewById(R.id.tv_save);
                if (tvSave != null) {
                    missingId = R.id.tv_text;
                    TextView tvText = view.findViewById(R.id.tv_text);
                    if (tvText != null) {
                        this.binding =
                                new SaveTextDialogBinding((LinearLayout) view, tvAudio, tvImg, tvSave, tvText);
                        // Returning here skips the throw below; this line is reached only when all
                        // four views were found.
                        return;
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView((View)this.binding.rootView);
        Window window = this.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window takes the full screen width and the height of its content, and is pinned to
        // the bottom edge.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);


        this.binding.tvText.setOnClickListener((v) -> {
            this.onTextClick(v);
        });
        this.binding.tvSubtitle.setOnClickListener((v) -> {
            this.onAudioClick(v);
        });
        this.binding.tvLabel.setOnClickListener((v) -> {
            this.onImageClick(v);
        });

        this.binding.tvSave.setOnClickListener((v) -> {
            this.onSaveClick(v);
        });


    }


    private void onTextClick(View view) {
        if (listener != null) {
            listener.onTextClick();
        }
        dismiss();
    }


    private void onAudioClick(View view) {
        if (listener != null) {
            listener.onAudioClick();
        }
        dismiss();
    }

    private void onImageClick(View view) {
        if (listener != null) {
            listener.onImageClick();
        }
        dismiss();
    }

    /**
     * Save only closes the dialog and does not notify the listener.
     */
    private void onSaveClick(View view) {
        dismiss();
    }


}
