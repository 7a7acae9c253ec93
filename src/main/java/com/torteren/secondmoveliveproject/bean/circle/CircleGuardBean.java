/*
 * Holds one guard entry; its key is the lowercase userid, unlike the userId key used by most other
 * circle beans.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

public class CircleGuardBean {

    @SerializedName("userid")
    public int userid;
    @SerializedName("intimacy")
    public int intimacy;
    @SerializedName("nick")
    public String nick;
    @SerializedName("pic")
    public String pic;
}
