/*
 * Response holder with public fields: code, msg and a list of DataBean rows. Each row holds the
 * strings songliUserPic, songliUserNiCheng, shouliUserNiCheng and giftName, plus the int giftNum.
 * Every getter returns its field unchanged.
 */
package com.tencent.qcloudnew.tim.uikit.modules;

import java.util.List;

/**
 * Gifts given in a room, as shown by the gift banner: who gave what to whom.
 */
public class RoomRecePtionServerMainGifsBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String songliUserPic;
        public String songliUserNiCheng;
        public String shouliUserNiCheng;
        public String giftName;
        public int giftNum;

        public String getSongliUserPic() {
            return songliUserPic;
        }

        public String getSongliUserNiCheng() {
            return songliUserNiCheng;
        }

        public String getShouliUserNiCheng() {
            return shouliUserNiCheng;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getGiftNum() {
            return giftNum;
        }
    }
}
