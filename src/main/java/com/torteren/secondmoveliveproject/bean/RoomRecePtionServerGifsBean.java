/*
 * Holds a gift-message payload as a code plus a list of DataBean entries, each naming a gift, its
 * count, effect and charm value, and the people involved. All values are strings with no setters,
 * so readers parse the numeric ones themselves.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** A gift sent in a live room, as the room message (type 20) carries it. */
public class RoomRecePtionServerGifsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * charmNum and giftNum are strings, so parse them before any arithmetic; for example, a
         * giftNum of "3" must become 3 before it is multiplied.
         */
        private String charmNum;
        private String giftName;
        private String giftNum;
        private String giftTexiao;
        /**
         * headHalo and headWear are plain strings that are null when absent, so check before
         * loading them.
         */
        private String headHalo;
        private String headWear;
        /**
         * The shouli side has an id-like field and a name, while the songli side has a name and a
         * picture, so the two parties can't be looked up the same way.
         */
        private String shouliUser;
        private String shouliUserNiCheng;
        private String songliUserNiCheng;
        private String songliUserPic;

        public String getCharmNum() {
            return charmNum;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftNum() {
            return giftNum;
        }

        public String getGiftTexiao() {
            return giftTexiao;
        }

        public String getHeadHalo() {
            return headHalo;
        }

        public String getHeadWear() {
            return headWear;
        }

        public String getShouliUser() {
            return shouliUser;
        }

        public String getShouliUserNiCheng() {
            return shouliUserNiCheng;
        }

        public String getSongliUserNiCheng() {
            return songliUserNiCheng;
        }

        public String getSongliUserPic() {
            return songliUserPic;
        }
    }
}
