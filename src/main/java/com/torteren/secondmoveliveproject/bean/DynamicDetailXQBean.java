/*
 * Holds the answer for one post's detail view: a code, a message and a DataBean with the poster's
 * profile, the post's text, time and media, and its counters. Callers reach everything through
 * getData. The nested bean has setters only for the like count, the comment count, the like state,
 * the follow state and isBeckoning, so a caller can change those on the object it already holds.
 * The other fields have no setter and keep what the parser put there.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：动态详情
 */
public class DynamicDetailXQBean {
    private int code;
    private String msg;
    /**
     * Initialized here, so getData on an instance that nothing has filled returns an empty
     * DataBean (zero ints, null strings) rather than null.
     */
    private DataBean data = new DataBean();

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int userid;
        private String tengxuncode;
        private String nick;
        private String pic;
        private int sex;
        private String medal;
        private int isVip;
        private String definition;
        private String message;
        private String createtime;
        private int givenum;
        private int commentnum;
        private int dzstate;            //1已点赞 2未点赞
        private int guanzhuState;       //1已关注 2未关注
        private int isBeckoning;
        private String lon;             //圈子id
        private String lat;             //圈子名称
        private int isJoin;
        private int imageType;          //1图片 2视频 3语音
        private String image;           //视频或语音地址
        /**
         * Starts as an empty list, so getImageList on an unfilled instance returns an empty list
         * rather than null. The getter hands out this same list object, so adding to or clearing
         * what it returns changes the bean itself.
         */
        private List<String> imageList = new ArrayList<>();
        private String videoCover;
        private int seconds;

        public int getId() {
            return id;
        }

        public int getUserid() {
            return userid;
        }

        public String getTengxuncode() {
            return tengxuncode;
        }

        public String getNick() {
            return nick;
        }

        public String getPic() {
            return pic;
        }

        public int getSex() {
            return sex;
        }

        public String getMedal() {
            return medal;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getDefinition() {
            return definition;
        }

        public String getMessage() {
            return message;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getGivenum() {
            return givenum;
        }

        /**
         * Stores whatever is passed. Nothing here rejects negatives or keeps the count in step
         * with dzstate, so a caller toggling a like must update both values itself.
         */
        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public void setCommentnum(int commentnum) {
            this.commentnum = commentnum;
        }

        public int getDzstate() {
            return dzstate;
        }

        /**
         * Accepts any int. Only 1 and 2 have a meaning in the field comment, and no other value is
         * rejected here.
         */
        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getGuanzhuState() {
            return guanzhuState;
        }

        public void setGuanzhuState(int guanzhuState) {
            this.guanzhuState = guanzhuState;
        }

        public int getIsBeckoning() {
            return isBeckoning;
        }

        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
        }

        public String getLon() {
            return lon;
        }

        public String getLat() {
            return lat;
        }

        public int getIsJoin() {
            return isJoin;
        }

        public int getImageType() {
            return imageType;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public int getSeconds() {
            return seconds;
        }
    }
}
