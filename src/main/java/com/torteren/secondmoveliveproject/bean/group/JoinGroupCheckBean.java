/*
 * Holds one join request in four public, mutable fields, each tied by @SerializedName to the JSON
 * key of the same name.
 */
package com.torteren.secondmoveliveproject.bean.group;

import com.google.gson.annotations.SerializedName;

/** One request to join a group, as the join-request list gives it: state 1 is still waiting. */
public class JoinGroupCheckBean {

    @SerializedName("id")
    public int id;
    @SerializedName("nick")
    public String nick;
    @SerializedName("pic")
    public String pic;
    @SerializedName("state")
    public int state;
}
