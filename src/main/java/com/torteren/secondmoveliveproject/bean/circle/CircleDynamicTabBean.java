/*
 * Holds one tag entry parsed by Gson; type tells fixed tags from custom ones as its note says, and
 * isRemove and isExist are int flags reading 0 when missing.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleDynamicTabBean implements Serializable {

    @SerializedName("content")
    public String content;
    @SerializedName("id")
    public int id;
    @SerializedName("type")
    public int type; //标签类型  1 表示默认标签（不可删）  2表示自定义标签
    @SerializedName("isRemove")
    public int isRemove;//是否删除
    @SerializedName("isExist")
    public int isExist;//是否存在

}
