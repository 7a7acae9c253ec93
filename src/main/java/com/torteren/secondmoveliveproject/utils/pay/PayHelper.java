/*
 * Runs an Alipay payV2 request on a new background thread and passes the result map back through a
 * static Handler as a message with what=1. There the map is wrapped in an AlipayResult and routed
 * to the PayCallback saved by the most recent pay call, as success or as failure with the memo
 * text.
 */
package com.torteren.secondmoveliveproject.utils.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.torteren.secondmoveliveproject.utils.AlipayResult;

import java.util.Map;

/**
 * 支付助手
 */
public final class PayHelper {
    /**
     * The no-argument Handler binds to the Looper of the thread that loads this class. Messages
     * other than what=1 are ignored.
     */
    private static Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                //获取支付的结果
                AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.resultStatus;
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    callback.onPaySuccess();
                } else {
                    callback.onPayFailure(payResult.memo);
                }
            }
        }
    };


    private static PayCallback callback;

    public static void pay(final Activity activity, final String orderInfo, PayCallback cb) {
        // The callback is kept in a static field so the static handler can reach it. Each call
        // replaces it.
        callback = cb;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the payment flow ends, which is why it runs on its own thread
                // instead of the caller's.
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public interface PayCallback {

        void onPaySuccess();

        void onPayFailure(String msg);
    }

}
