/*
 * Runs a 60-second countdown on a verification-code TextView that ticks once per second. While it
 * runs, the view is unclickable and shows the remaining seconds; onFinish restores the retry text
 * and makes the view clickable again.
 */
package com.torteren.secondmoveliveproject.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.torteren.secondmoveliveproject.R;

/**
 * @description: 倒计时控件
 */
public final class CodeCountDownTimer extends CountDownTimer {

    private TextView textView;
    public Context context;

    /**
     * 参数 millisInFuture:从开始调用start到倒计时完成并onFinish的时间
     * 参数 countDownInterval:间隔时间;每隔countDownInterval会回调一次onTick方法
     */
    public CodeCountDownTimer(Context context, TextView textView) {
        // 60秒倒计时
        super(60000, 1000);
        this.textView = textView;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false); //设置不可点击
        // Integer division floors the time, so 59999 ms left shows "59s后重试".
        textView.setText(millisUntilFinished / 1000 + "s后重试");  //设置倒计时时间
        textView.setTextColor(Color.parseColor("#E91F6E"));
        textView.setBackgroundResource(R.color.white);

    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setClickable(true);
        textView.setTextColor(Color.parseColor("#E91F6E"));
        textView.setBackgroundResource(R.color.white);
    }
}
