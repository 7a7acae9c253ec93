/*
 * Handles the server reply to a check of the other user's call settings. On code 0 it reads
 * data.videoStatus and goes on to the activity's access$18600 step only when that value is the
 * string "1". Any other value shows a fixed toast. A non-zero code shows the server's msg instead.
 */
package com.torteren.secondmoveliveproject.activity;

import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class PersonalDetailsActivityOld$16
  extends SimpleCallBack<String>
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$16(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  /**
   * Request failures are ignored, so the user gets no feedback when the check cannot be made.
   */
  public final void onError(ApiException paramApiException) {}
  
  public final void onSuccess(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // optInt returns 0 when code is missing or not a number, so such a reply takes the success
      // branch.
      int i = localJSONObject.optInt("code");
      if (i == 0)
      {
        JSONObject localData = localJSONObject.optJSONObject("data");
        localData.optString("voiceStatus");
        if ("1".equals(localData.optString("videoStatus"))) {
          PersonalDetailsActivityOld.access$18600(this.activity);
        } else {
          ToastUtil.toastShortMessage("对方未开通视频通话");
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
      // Only a body that is not valid JSON ends up here; it is logged and nothing is shown.
      localJSONException.printStackTrace();
    }
  }
}
