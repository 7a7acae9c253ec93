/*
 * Holds the reminders for the user's posts, meaning the likes and comments received, plus a
 * picture string. getData leads to DataDTO, whose two lists hold one entry per like and one per
 * comment. Each entry carries the sender's avatar, nick and time and the id of the post it refers
 * to.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 类描述：动态提醒（我的动态收到的点赞和评论）
 */
public class DynamicNotification {
    private int code;
    private String msg;
    /**
     * Has no initializer, so getData returns null when nothing has filled it; check it before
     * reading the lists.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String pic;             //动态图片，逗号分隔
        /**
         * Neither list has an initializer, so each can be null rather than empty.
         */
        private List<DianzanListDTO> dianzanList;
        private List<CommentListDTO> commentList;

        /**
         * Returns the joined string as stored; a caller that needs single pictures must split it
         * on commas itself.
         */
        public String getPic() {
            return pic;
        }

        public List<DianzanListDTO> getDianzanList() {
            return dianzanList;
        }

        public List<CommentListDTO> getCommentList() {
            return commentList;
        }

        public static class DianzanListDTO {
            private String pic;
            private String nick;
            private String createtime;
            private int dynamicid;

            public String getPic() {
                return pic;
            }

            public String getNick() {
                return nick;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getDynamicid() {
                return dynamicid;
            }
        }

        public static class CommentListDTO {
            private String pic;
            private String nick;
            private String neirong;
            private String createtime;
            private int dynamicid;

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

            public int getDynamicid() {
                return dynamicid;
            }
        }
    }
}
