/*
 * Holds a circle's sign-in settings and counters as parsed by Gson, with every Dia amount stored
 * as an int. It is Serializable and has only primitive and String fields, so it can go whole
 * through Java serialization.
 */
package com.torteren.secondmoveliveproject.bean.circle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CircleSignInInfoBean implements Serializable {

    @SerializedName("id")
    public int id;
    @SerializedName("groupId")
    public int groupId;
    @SerializedName("manDia")
    public int manDia;
    @SerializedName("woManDia")
    public int woManDia;
    @SerializedName("visitNum")
    public int visitNum;
    @SerializedName("signinNum")
    public int signinNum;
    @SerializedName("taskType")
    public int taskType;
    @SerializedName("taskContent")
    public String taskContent; //"/sk2nM5dMfvQ==/20201106111001_6baqhGJ3yY.jpg"
    @SerializedName("rewardDia")
    public int rewardDia;
    @SerializedName("onlineNum")
    public int onlineNum;
    @SerializedName("updateTime")
    public String updateTime;
    /**
     * isSign is an int flag that reads 0 when the key is missing.
     */
    @SerializedName("isSign")
    public int isSign;
    @SerializedName("surplusDia")
    public int surplusDia;
    @SerializedName("receiveDia")
    public int receiveDia;



}
