/*
 * Handles the server reply to a balance check made before a video call. On code 0 it reads
 * data.isEnoughVideo. A value of "0" opens a RechargeDialog whose pay callback is
 * PersonalDetailsActivityOld$17$1; any other value goes on to the activity's access$18700 step. A
 * non-zero code shows the server's msg as a toast, while errors and unparsable bodies show
 * nothing.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.utils.RechargeDialog;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class PersonalDetailsActivityOld$17
  extends SimpleCallBack<String>
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$17(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onError(ApiException paramApiException) {}
  
  public final void onSuccess(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      int i = localJSONObject.optInt("code");
      if (i == 0)
      {
        JSONObject localData = localJSONObject.optJSONObject("data");
        localData.optString("free");
        String str = localData.optString("isEnoughVideo");
        localData.optString("isEnoughVoice");
        // optString yields "" for a missing key, so a reply without isEnoughVideo skips the dialog
        // and proceeds to access$18700.
        if (str.equals("0"))
        {
          // Balance too low for a video call: offer recharge
          RechargeDialog localRechargeDialog = new RechargeDialog(this.activity);
          // The callback is assigned before show(), so it is already in place by the time the user
          // can act in the dialog.
          localRechargeDialog.payCallback = new PersonalDetailsActivityOld$17$1(this);
          localRechargeDialog.dialog.show();
        }
        else
        {
          PersonalDetailsActivityOld.access$18700(this.activity);
        }
      }
      else
      {
        ToastUtil.toastShortMessage(localJSONObject.optString("msg"));
      }
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
