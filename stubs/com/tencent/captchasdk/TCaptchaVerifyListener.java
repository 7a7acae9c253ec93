// Stand-in for the Tencent captcha SDK's result listener (not served by the registry).
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject result);
}
