/*
 * Starts WeChat Pay through the WeChat Open SDK. The constructor creates the API object and
 * registers the app id, and pay sends a PayReq built from the given order fields.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/*
 * 微信支付
 * */

public final class WxPayHelper {
    IWXAPI wxApi;
    public WxPayHelper(Context context){
        wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /*
     * 发请求唤起微信支付
     * */
    public boolean pay(final String partnerId,
                       final String prepayId,
                       final String packageValue,
                       final String nonceStr,
                       final String timeStamp,
                       final String sign) {
        // If the WeChat app is not installed, no request is built and false is returned.
        if (!wxApi.isWXAppInstalled())
            return false;
        Runnable runnable = new Runnable() {

            public void run() {
                PayReq payReq = new PayReq();
                // Must equal the id registered in the constructor.
                payReq.appId = "YOUR_WECHAT_APP_ID";
                payReq.partnerId = partnerId;
                payReq.prepayId = prepayId;
                payReq.packageValue = packageValue;
                payReq.nonceStr = nonceStr;
                payReq.timeStamp = timeStamp;
                payReq.sign = sign;
                wxApi.sendReq(payReq);
            }

        };
        // The request is sent on a new thread, so true only means it was dispatched; it does not
        // report the payment outcome.
        new Thread(runnable).start();
        return true;
    }
}
