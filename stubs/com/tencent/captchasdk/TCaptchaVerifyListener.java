// Stand-in for the Tencent captcha SDK (not served by the registry): the answer of a captcha.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject result);
}
