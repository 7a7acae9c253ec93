/*
 * Holds the comment list of one post. Each DataBean is a top-level comment with its author, text,
 * time, like count, the viewer's like state and a reply count. It also holds a list of replies,
 * each carrying only the replier's nick and the reply text.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 类描述：动态的评论列表
 */
public class DynamicPingLunBean {
    private int code;
    private String msg;
    /**
     * Null until filled, since it has no initializer.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;                 //评论id
        private int userId;
        private String nick;
        private String pic;
        private int sex;
        private String neirong;         //评论内容
        private String createtime;
        private int num;                //点赞数
        private int dzstate;            //1已点赞
        private int hfcount;            //回复数
        /**
         * Nothing here ties hfcount to the size of this list, so the two can differ. Code that
         * needs the reply total should read hfcount rather than count the list.
         */
        private List<HfListBean> hfList;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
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

        public String getNeirong() {
            return neirong;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getNum() {
            return num;
        }

        public int getDzstate() {
            return dzstate;
        }

        public int getHfcount() {
            return hfcount;
        }

        public List<HfListBean> getHfList() {
            return hfList;
        }

        public static class HfListBean {
            private String hfnick;
            private String hfneirong;

            public String getHfnick() {
                return hfnick;
            }

            public String getHfneirong() {
                return hfneirong;
            }
        }
    }
}
