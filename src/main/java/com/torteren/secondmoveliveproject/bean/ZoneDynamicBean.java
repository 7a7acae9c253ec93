/*
 * Flat Serializable record of one posted item and its author, with only public fields and no
 * logic; int fields read 0 when unset and String or list fields read null.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ZoneDynamicBean implements Serializable{

    public int id;

    public int userid;

    public String nick;

    public String pic;

    public String createtime;

    public int status;

    public String message;

    public String toushi;

    public int commentnum;

    public int givenum;

    /**
     * imageList and image are separate fields; nothing here derives one from the other, and
     * ArrayList is serializable, so the list travels with the object.
     */
    public ArrayList<String> imageList;

    public String image;

    public int isReal;

    public int isVip;

    public int dzstate;

    public int isBeckoning;

    public int onlinestatus;

    public int sex;

    public int guanzhuState;

    public String medal;

    public String fabuTime;

    public int tengxuncode;
}
