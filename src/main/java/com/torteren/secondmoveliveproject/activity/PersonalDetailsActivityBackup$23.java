/*
 * Response handler that places an outgoing video call through TUICallKit. It hides the loading
 * indicator first on both success and error. When code is 0 and the nested data's jieguo equals
 * "1", it stores the target's id and tengxuncode in MainActivity's static sendUserId and txCode.
 * It then packs the current user's video URL into callParams.userData and calls txCode with
 * MediaType.Video. Any other jieguo toasts that the other side is busy, and a non-zero code shows
 * nothing.
 */
package com.torteren.secondmoveliveproject.activity;

import com.torteren.secondmoveliveproject.utils.store.UserInfoHelper;
import com.tencent.RxRetrofitHttp.callback.SimpleCallBack;
import com.tencent.RxRetrofitHttp.exception.ApiException;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;
import com.tencent.qcloudnew.tim.uikit.utils.ToastUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class PersonalDetailsActivityBackup$23 extends SimpleCallBack<String> {
    final PersonalDetailsActivityBackup activity;

    PersonalDetailsActivityBackup$23(PersonalDetailsActivityBackup activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(ApiException e) {
        activity.hideLoading();
        new StringBuilder("==").append(e.getMessage());
    }

    @Override
    public final void onSuccess(String t) {
        activity.hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(t);
            // getInt and getString throw JSONException when a key is missing. The catch below only
            // prints it, so a malformed body ends with no message.
            int code = jsonObject.getInt("code");
            if (code == 0) {
                // getString returns the text of data whether it arrived as a nested object or as a
                // JSON string, and it is parsed again here.
                String data = jsonObject.getString("data");
                JSONObject jsonObject1 = new JSONObject(data);
                String jieguo = jsonObject1.getString("jieguo");
                if (jieguo.equals("1")) {
                    // Prefixing with "" turns the id and code into strings whatever their types.
                    // txCode is read back as the callee two steps later.
                    MainActivity.sendUserId = "" + activity.data.getId();
                    MainActivity.txCode = "" + activity.data.getTengxuncode();
                    TUICallDefine.CallParams callParams = new TUICallDefine.CallParams();

                    HashMap<String, String> map = new HashMap<>();
                    // The current user's own profile video is sent, giving userData such as
                    // {"videoUrl":"<url>"} after Gson serialisation.
                    map.put("videoUrl", UserInfoHelper.getUserInfo(activity).getData().video);
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    String json = gson.toJson(map);
                    callParams.userData = json;
                    TUICallKit.createInstance(activity).call(MainActivity.txCode, TUICallDefine.MediaType.Video, callParams, null);

                } else {
                    ToastUtil.toastLongMessage("对方忙！");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
