/*
 * The user's diamond balance and the goods list are reached through getData. Each good has an int
 * id, diamond and gold coin amounts as display strings, a description and an image. getMsg gives
 * the answer's message.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The exchange mall's goods and the user's diamonds (APP_EXCHANGELIST). */
public class Exchange {
    private int code;
    private String msg;
    private DataDTO data;

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * A String, so comparing it with an item's diamondsStr means parsing both first.
         */
        private String diamonds;
        private List<ListDTO> list;

        public String getDiamonds() {
            return diamonds;
        }

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private int id;
            private String diamondsStr;
            private String goldCoinStr;
            private String describe;
            private String image;

            public int getId() {
                return id;
            }

            public String getDiamondsStr() {
                return diamondsStr;
            }

            public String getGoldCoinStr() {
                return goldCoinStr;
            }

            public String getDescribe() {
                return describe;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
