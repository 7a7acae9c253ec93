/*
 * Holds one page of posts for the feed lists. Each DataBean has the poster's profile, the post's
 * text, time and city, the circle fields, counters, the viewer's like and heart state, and media.
 * Fields up to imageList are private and read through getters, with setters only for the two
 * counts and the two state flags. The fields after it are public and read directly. code and msg
 * have getters, so callers can check the answer before using data.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 类描述：动态列表（广场、热门、关注、附近、小众圈子）
 */
public class HotDynamicBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;                 //动态id
        private int userid;             //发布者id
        private String tengxuncode;     //发布者的腾讯IM账号
        private String nick;
        private String pic;             //头像
        private int sex;                //1男 2女
        private String toushi;          //头饰
        private String medal;           //贵族标识
        private int isVip;
        private int status;             //1已认证
        private String message;         //内容
        private String fabuTime;        //发布时间
        private String city;
        private String lon;             //圈子id
        private String lat;             //圈子名称
        private int givenum;            //点赞数
        private int commentnum;         //评论数
        private int dzstate;            //1已点赞 2未点赞
        private int isBeckoning;        //1已心动
        /**
         * Has no initializer, so getImageList can return null; unlike in DynamicDetailXQBean, a
         * caller must check before iterating.
         */
        private List<String> imageList;
        /**
         * This field and the ones below are public, so code can read or overwrite them without a
         * getter.
         */
        public int imageType;           //1图片 2视频 3语音
        public int type;                //1动态 其他为圈子动态
        public String videoCover;
        public String definition;       //推荐标签
        public int seconds;             //语音时长
        public int onlinestatus;
        public int isJoin;              //2已加入圈子
        public int isReal;              //2实名认证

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

        public String getToushi() {
            return toushi;
        }

        public String getMedal() {
            return medal;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }

        public String getFabuTime() {
            return fabuTime;
        }

        public String getCity() {
            return city;
        }

        public String getLon() {
            return lon;
        }

        public String getLat() {
            return lat;
        }

        public int getGivenum() {
            return givenum;
        }

        /**
         * Overwrites the count as given. Nothing keeps it in step with dzstate, so a caller
         * changing the like state must adjust both, for example dzstate 2 to 1 together with
         * givenum 5 to 6.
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

        public void setDzstate(int dzstate) {
            this.dzstate = dzstate;
        }

        public int getIsBeckoning() {
            return isBeckoning;
        }

        /**
         * Accepts any int. Only 1 has a meaning in the field comment, and no other value is
         * rejected here.
         */
        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }
}
