/*
 * An immutable result: both flags are set once in the constructor and only read after that.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * WeChat pay's answer, posted on EventBus by wxapi.WXPayEntryActivity: result is true when the
 * payment went through, cancel when the user backed out.
 */
public class WxPayEvent {
    private boolean result;
    private boolean cancel;

    /**
     * If both are false, the event reports neither success nor cancel.
     */
    public WxPayEvent(boolean result, boolean cancel) {
        this.result = result;
        this.cancel = cancel;
    }

    public boolean isResult() {
        return result;
    }

    public boolean isCancel() {
        return cancel;
    }
}
