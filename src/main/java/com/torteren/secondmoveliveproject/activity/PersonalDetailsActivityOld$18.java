/*
 * Handles the reply that decides whether a video call may start. The loading indicator is hidden
 * on both success and failure. On code 0 it parses data and checks its jieguo field. If jieguo is
 * "1", it stores the callee's id and tengxuncode in MainActivity's static fields and starts a
 * TUICallKit video call to that code. Any other value shows a busy toast.
 */
package com.torteren.secondmoveliveproject.activity;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class PersonalDetailsActivityOld$18
  extends SimpleCallBack<String>
{
  final PersonalDetailsActivityOld activity;
  
  PersonalDetailsActivityOld$18(PersonalDetailsActivityOld paramPersonalDetailsActivityOld)
  {
    this.activity = paramPersonalDetailsActivityOld;
  }
  
  public final void onError(ApiException paramApiException)
  {
    // On failure only the loading state is undone; the user sees no message.
    this.activity.hideLoading();
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("==");
    localStringBuilder.append(paramApiException.getMessage());
  }
  
  public final void onSuccess(String paramString)
  {
    this.activity.hideLoading();
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      // getInt and getString throw JSONException when code or data is missing, and the catch below
      // logs it; a non-zero code shows nothing.
      if (localJSONObject.getInt("code") == 0) {
        // data is read with getString and then parsed again, so it must be a JSON object or a
        // string that holds one.
        if (new JSONObject(localJSONObject.getString("data")).getString("jieguo").equals("1"))
        {
          // MainActivity.txCode is also the callee passed to call() below, so both statics must be
          // set before that call.
          MainActivity.sendUserId = "" + this.activity.data.getId();
          MainActivity.txCode = "" + this.activity.data.getTengxuncode();
          TUICallDefine.CallParams localCallParams = new TUICallDefine.CallParams();
          HashMap<String, Object> localHashMap = new HashMap<String, Object>();
          // The caller's own video URL from the stored user info travels as userData, serialized
          // by Gson into a JSON object under the key videoUrl.
          localHashMap.put("videoUrl", UserInfoHelper.getUserInfo(this.activity).getData().video);
          localCallParams.userData = new Gson().toJson(localHashMap);
          // With a null callback, the outcome of placing the call is not observed here.
          TUICallKit.createInstance(this.activity).call(MainActivity.txCode, TUICallDefine.MediaType.Video, localCallParams, null);
        }
        else
        {
          ToastUtil.toastLongMessage("对方忙！");
        }
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
