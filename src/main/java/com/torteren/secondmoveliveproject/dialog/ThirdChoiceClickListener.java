package com.torteren.secondmoveliveproject.dialog;

import android.view.View;

public final class ThirdChoiceClickListener implements View.OnClickListener {
    final AreaSelectDialog.AreaSelectListener listener;

    public ThirdChoiceClickListener(AreaSelectDialog.AreaSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Callback runs before dismissal; AreaSelectDialog.releaseDialog must already be set or
        // this throws.
        listener.onThirdChoice();
        AreaSelectDialog.releaseDialog.dismiss();
    }

}
