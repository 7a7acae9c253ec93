/*
 * Carries the two strings msg and mwebUrl for Gson. @SerializedName keeps each JSON key fixed even
 * if a field is renamed.
 */
package com.torteren.secondmoveliveproject.bean;

import com.google.gson.annotations.SerializedName;

public class H5WXPayBean {
    @SerializedName("msg")
    public String msg;
    @SerializedName("mwebUrl")
    public String mwebUrl;
}
