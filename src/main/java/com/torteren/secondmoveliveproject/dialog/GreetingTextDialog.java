/*
 * Dialog for entering greeting text. The constructor inflates the layout and collects the edit
 * field and two buttons into a binding, and onCreate installs it and wires the buttons. Saving
 * posts the trimmed text as a GreetingBean on the default EventBus and then closes the dialog. Set
 * the public index before the user saves, because it is copied into the posted bean.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;
import com.torteren.secondmoveliveproject.bean.GreetingBean;
import com.torteren.secondmoveliveproject.binding.EditSaveDialogBinding;

import org.greenrobot.eventbus.EventBus;

public final class GreetingTextDialog extends Dialog {

   public EditSaveDialogBinding binding;
   /**
    * Copied into each posted bean on save; it stays 0 unless the caller sets it.
    */
   public int index;


    public GreetingTextDialog(Context mContext) {
        super(mContext, R.style.DialogTheme);
        View view = ((Activity)mContext).getLayoutInflater().inflate( R.layout.dialog_greeting_model_text, null, false);
        // Tracks the view currently being looked up, so the exception names the first one that is
        // missing.
        int missingId = R.id.et_text;
        EditText etText = view.findViewById(R.id.et_text);
        if (etText != null) {
            missingId = R.id.tv_cancel;
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            if (tvCancel != null) {
                missingId = R.id.tv_save;
                TextView tvSave = view.findViewById( R.id.tv_save);
                if (tvSave != null) {
                    this.binding = new EditSaveDialogBinding((LinearLayout) view, etText, tvCancel, tvSave);

                    return;
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView((View)this.binding.rootView);


        this.binding.tvCancel.setOnClickListener((v) -> {
            this.onCancelClick(v);
        });
        this.binding.tvSave.setOnClickListener((v) -> {
            this.onSaveClick(v);
        });


    }

    private void onCancelClick(View view) {

        this.dismiss();
    }

    private void onSaveClick(View view) {
        // Whitespace is trimmed, so an empty or blank entry still posts a bean with an empty
        // string.
        String content = binding.etInput.getText().toString().trim();
        GreetingBean greetingBean = new GreetingBean(1,content);
        greetingBean.index = index;
        greetingBean.sayType = 1;
        // The bean is delivered to whatever subscribers for GreetingBean are registered on the
        // default EventBus at posting time.
        EventBus.getDefault().post(greetingBean);

        this.dismiss();
    }

}
