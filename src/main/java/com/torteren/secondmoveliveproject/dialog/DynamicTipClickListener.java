/*
 * Click handler for the dynamic tip dialog that stores the string "true" under isShowDynamicTip
 * when the checkbox is ticked, then dismisses DynamicTipDialog.releaseDialog.
 */
package com.torteren.secondmoveliveproject.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.tencent.RxRetrofitHttp.shardpreferences.SharedPreferencesUtils;

public  final class DynamicTipClickListener implements View.OnClickListener {

    final CheckBox checkBox;
    final Context context;

    public DynamicTipClickListener(CheckBox checkBox2,Context context2) {
        this.checkBox = checkBox2;
        context = context2;
    }

    public  void onClick(View v){
        if(checkBox.isChecked()){
            SharedPreferencesUtils.saveString(context,"isShowDynamicTip","true");
        }
        // This runs whether or not the box is ticked, so releaseDialog must be non-null by the
        // time of the click.
        DynamicTipDialog.releaseDialog.dismiss();
    }
}
