/*
 * Holds one user's posts as parsed from the server, one DataBean per post. Each post has author
 * fields, text, two times, counters and media fields. Most fields are read only. givenum, dzstate
 * and isBeckoning have setters, so a screen can change a shown post in place without reloading the
 * list.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 类描述：某个用户的动态列表（我的动态、个人主页）
 */
public class DyNamicListDataBean {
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
        private int userid;
        /**
         * tengxuncode is kept as given and read through its getter.
         */
        private String tengxuncode;
        private String nick;
        private String pic;
        private int sex;
        private String toushi;          //头饰
        private String medal;           //贵族标识
        private String message;
        private String fabuTime;
        /**
         * Kept as text, so compare times only after parsing them with the pattern noted here.
         */
        private String createtime;      //yyyy-MM-dd HH:mm:ss
        private int givenum;            //点赞数
        private int commentnum;
        private int zhuanfa;            //转发数
        /**
         * An int, not a boolean: 0, the default when the answer leaves it out, is neither of the
         * two stated values.
         */
        private int dzstate;            //1已点赞 2未点赞
        private int isBeckoning;
        /**
         * Null when the answer leaves it out, so check before reading its size or items.
         */
        private List<String> imageList;
        /**
         * This field and those below it are public with no getters, so they are read and written
         * directly.
         */
        public int imageType;           //1图片 2视频 3语音
        public String videoCover;
        public String definition;
        public int seconds;
        public int isTop;               //1置顶 2未置顶 (sent back as isTop)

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

        public String getMessage() {
            return message;
        }

        public String getFabuTime() {
            return fabuTime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getGivenum() {
            return givenum;
        }

        public void setGivenum(int givenum) {
            this.givenum = givenum;
        }

        public int getCommentnum() {
            return commentnum;
        }

        public int getZhuanfa() {
            return zhuanfa;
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

        public void setIsBeckoning(int isBeckoning) {
            this.isBeckoning = isBeckoning;
        }

        public List<String> getImageList() {
            return imageList;
        }
    }
}
