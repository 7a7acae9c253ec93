/*
 * Handles the save response for EditlAbelActivity. It hides the loading indicator, and on code 0
 * it returns the selected tag names as the activity result and finishes the screen. It shows the
 * server's message in every parsed case.
 */
package com.torteren.secondmoveliveproject.activity;

import android.content.Intent;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class SaveAbelCallBack extends SimpleCallBack<String> {
  final EditlAbelActivity activity;

  SaveAbelCallBack(EditlAbelActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onError(ApiException e) {
    this.activity.hideLoading();
  }
  
  @Override
  public final void onSuccess(String result) {
    this.activity.hideLoading();
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("==");
    stringBuilder.append(result);
    stringBuilder.append("==");
    try {
      JSONObject json = new JSONObject(result);
      if (json.getInt("code") == 0) {
        EditlAbelActivity editlAbelActivity = this.activity;
        // -1 is Activity.RESULT_OK. The "Result" extra carries selectedNames, for example "A,B,",
        // including its trailing comma.
        editlAbelActivity.setResult(-1, (new Intent()).putExtra("Result", this.activity.selectedNames));
        this.activity.finish();
      } 
      // The server message is shown on both success and failure, after finish() on success.
      ToastUtil.toastLongMessage(json.getString("msg"));
      return;
    } catch (JSONException jsonException) {
      jsonException.printStackTrace();
      return;
    } 
  }
}
