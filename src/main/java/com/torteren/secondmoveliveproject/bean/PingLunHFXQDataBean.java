/*
 * Holds one comment with its replies: a DataBean with the commenter's picture, name, sex, text and
 * a like flag, plus a list of ListBean replies. Readers take getData, show the comment fields,
 * then walk getList for the replies.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 类描述：评论详情与它的回复
 */
public class PingLunHFXQDataBean {
    /**
     * code and msg are stored but have no getters, so callers outside cannot read them.
     */
    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String plimg;           //评论者头像
        private String plname;
        private int plsex;
        private String pl;              //评论内容
        /**
         * pldianzan is public and has no getter, unlike its siblings, so it is read and written
         * directly; when absent it reads as 0.
         */
        public int pldianzan;           //1已点赞
        /**
         * The reply list is null when the response omits it, so check before iterating.
         */
        private List<ListBean> list;

        public String getPlimg() {
            return plimg;
        }

        public String getPlname() {
            return plname;
        }

        public int getPlsex() {
            return plsex;
        }

        public String getPl() {
            return pl;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String pic;
            private String nick;
            private String neirong;
            /**
             * createtime is kept as raw text and is never parsed here.
             */
            private String createtime;

            public String getPic() {
                return pic;
            }

            public String getNick() {
                return nick;
            }

            public String getNeirong() {
                return neirong;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
