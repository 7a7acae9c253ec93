/*
 * Serializable pair of channel and data strings, both starting as empty strings, with accessors
 * and a readable toString.
 */
package com.c.config.model;

import android.text.TextUtils;

import java.io.Serializable;

public final class AppData implements Serializable {
    public String channel = "";
    public String data = "";

    public final String getChannel() {
        return channel;
    }

    public final void setChannel(String channel) {
        this.channel = channel;
    }

    public final String getData() {
        return data;
    }

    public final void setData(String data) {
        this.data = data;
    }

    /**
     * True only when both fields are empty; TextUtils.isEmpty also treats null as empty, so a null
     * channel with "" data counts as empty.
     */
    public final boolean isEmpty() {
        return TextUtils.isEmpty(getChannel()) && TextUtils.isEmpty(getData());
    }

    @Override
    public final String toString() {
        return "AppData{" +
                "channel='" + channel + '\'' +
                ", data='" + data + '\'' +
                '}';
    }
}
