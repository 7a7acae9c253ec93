/*
 * Holds integer code, count and error values around a nested DataBean, which carries three String
 * values (diamonds, jinbi, meili) plus four lists of gift records. Values pass in through setters
 * and come back out through getters unchanged; no method here validates, copies, sorts or derives
 * anything. The four gift record classes use the same field names but share no supertype, and
 * PublicGiftBean differs in two ways: its goldmoney is a double, and it adds a boolean field.
 * Every field starts at its Java default until set, so ints read 0 and references read null.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The int fields here are primitives, so an unset code, count or error reads 0 and cannot be told
 * apart from a real 0, unlike the boxed Integer fields of InviteRank, which read null.
 */
public class IMGifsListDataBean {

    private int code;
    private int count;
    /**
     * Stays null until setData is called, so callers must check it before reaching into the nested
     * lists or values.
     */
    private DataBean data;
    private int error;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCount() {
        return count;
    }

    /**
     * setCount stores the given value and nothing more; nothing updates it when the lists in
     * DataBean change size, so count and the list sizes can disagree.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so changes made through the result show up
     * in this object too.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    /**
     * Static nested, so it can be created without an outer instance. It implements Serializable
     * with no serialVersionUID declared, so the JVM computes one from the class shape, and adding,
     * removing or retyping a field changes it.
     */
    public static class DataBean implements Serializable {
        /**
         * Declared apart from the other fields but behaves the same way: null until set, and its
         * getter hands back the same list object rather than a copy.
         */
        private List<GuizuListBean> guizuList;

        public List<GuizuListBean> getGuizuList() {
            return guizuList;
        }

        public void setGuizuList(List<GuizuListBean> guizuList) {
            this.guizuList = guizuList;
        }

        /**
         * diamonds, jinbi and meili are Strings, so any arithmetic needs parsing first:
         * Integer.parseInt("120") gives 120, while "12.5" or null makes it throw, so the parser
         * must match the text actually received.
         */
        private String diamonds;
        private String jinbi;
        private String meili;
        /**
         * Its elements are PublicGiftBean, whose goldmoney is a double, unlike the int goldmoney
         * of the elements in the other three lists.
         */
        private List<PublicGiftBean> publicGiftBeans;
        private List<GiftListBean> giftList;
        private List<FensiListBean> fensiList;

        /**
         * Returns the text as stored, so an empty string, null or a value with a decimal point all
         * pass through unchanged; any check belongs to the caller.
         */
        public String getDiamonds() {
            return diamonds;
        }

        public void setDiamonds(String diamonds) {
            this.diamonds = diamonds;
        }

        public String getJinbi() {
            return jinbi;
        }

        public void setJinbi(String jinbi) {
            this.jinbi = jinbi;
        }

        public String getMeili() {
            return meili;
        }

        public void setMeili(String meili) {
            this.meili = meili;
        }

        /**
         * Hands back the stored list itself, so adding or removing items through the result
         * changes this DataBean; the result is null if the list was never set.
         */
        public List<GiftListBean> getGiftList() {
            return giftList;
        }

        public void setGiftList(List<GiftListBean> giftList) {
            this.giftList = giftList;
        }

        public List<FensiListBean> getFensiList() {
            return fensiList;
        }

        public void setFensiList(List<FensiListBean> fensiList) {
            this.fensiList = fensiList;
        }



        /**
         * FensiListBean, GuizuListBean and GiftListBean declare the same fifteen fields with the
         * same types, yet they are separate classes with no shared supertype. A FensiListBean
         * therefore cannot go into a List<GiftListBean>, and a field added to one reaches the
         * others only if it is added there by hand. This one does not implement Serializable,
         * unlike GiftListBean.
         */
        public static class FensiListBean {

            private int id;
            private String giftname;
            private int liwuguishu;
            private int goumaifangshi;
            /**
             * goldmoney is an int here, so it holds whole numbers only; copying the double
             * goldmoney of PublicGiftBean into it needs an explicit cast that drops the fraction,
             * for example (int) 9.9 gives 9.
             */
            private int goldmoney;
            private String picture;
            private String gifteffects;
            private String remarks;
            private int giftgrade;
            private String svgaaddress;
            private int version;
            /**
             * createtime is raw text; nothing in this class parses it or checks its format, so
             * ordering records by time needs parsing by the caller, as string order may differ
             * from time order.
             */
            private String createtime;
            private int status;
            /**
             * The int flag fields default to 0 when a value was never set, so 0 alone cannot tell
             * an unset record from one explicitly given 0.
             */
            private int shifouquanfu;
            private int shifouguizu;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGiftname() {
                return giftname;
            }

            /**
             * giftname may be null or empty; nothing here trims it or supplies a fallback.
             */
            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public int getLiwuguishu() {
                return liwuguishu;
            }

            public void setLiwuguishu(int liwuguishu) {
                this.liwuguishu = liwuguishu;
            }

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public void setGoumaifangshi(int goumaifangshi) {
                this.goumaifangshi = goumaifangshi;
            }

            public int getGoldmoney() {
                return goldmoney;
            }

            public void setGoldmoney(int goldmoney) {
                this.goldmoney = goldmoney;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getGifteffects() {
                return gifteffects;
            }

            public void setGifteffects(String gifteffects) {
                this.gifteffects = gifteffects;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getGiftgrade() {
                return giftgrade;
            }

            public void setGiftgrade(int giftgrade) {
                this.giftgrade = giftgrade;
            }

            /**
             * picture, gifteffects and svgaaddress are plain Strings passed through unchanged;
             * nothing here checks their content or format, so a null or empty value reaches
             * consumers as is.
             */
            public String getSvgaaddress() {
                return svgaaddress;
            }

            public void setSvgaaddress(String svgaaddress) {
                this.svgaaddress = svgaaddress;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getShifouquanfu() {
                return shifouquanfu;
            }

            public void setShifouquanfu(int shifouquanfu) {
                this.shifouquanfu = shifouquanfu;
            }

            public int getShifouguizu() {
                return shifouguizu;
            }

            public void setShifouguizu(int shifouguizu) {
                this.shifouguizu = shifouguizu;
            }
        }



        /**
         * Same field names as the other gift records, with goldmoney as a double and one extra
         * boolean field; it implements Serializable, so its field set is part of its serialized
         * form.
         */
        public static class PublicGiftBean implements Serializable {

            private int id;
            /**
             * 礼物名称
             */
            private String giftname;
            private int liwuguishu;
            /**
             * 购买方式
             */
            private int goumaifangshi;
            /**
             * 金币
             */
            private double goldmoney;
            /**
             * 封面
             */
            private String picture;
            /**
             * 礼物效果
             */
            private String gifteffects;
            /**
             * 备注
             */
            private String remarks;
            /**
             * 奖励等级
             */
            private int giftgrade;
            /**
             * svga地址
             */
            private String svgaaddress;
            /**
             * 版本号
             */
            private int version;
            /**
             * 创建时间
             */
            private String createtime;
            /**
             * 状态
             */
            private int status;
            //是否全服
            private int shifouquanfu;
            private int shifouguizu;
            /**
             * The only field in this file with an explicit initializer; false is also the boolean
             * default, so the result is the same either way, and each instance gets its own value
             * at construction before any setter runs.
             */
            private boolean gifItemPosition = false;

            /**
             * Uses the is prefix, the JavaBeans form for boolean getters, so tools that follow
             * that convention see a property named gifItemPosition paired with setGifItemPosition.
             */
            public boolean isGifItemPosition() {
                return gifItemPosition;
            }

            public void setGifItemPosition(boolean gifItemPosition) {
                this.gifItemPosition = gifItemPosition;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGiftname() {
                return giftname;
            }

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public int getLiwuguishu() {
                return liwuguishu;
            }

            public void setLiwuguishu(int liwuguishu) {
                this.liwuguishu = liwuguishu;
            }

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public void setGoumaifangshi(int goumaifangshi) {
                this.goumaifangshi = goumaifangshi;
            }

            /**
             * Returns a double, so a value such as 9.9 survives here but loses its fraction once
             * cast into the int goldmoney of the other gift classes; doubles also hold most
             * decimals inexactly, so compare them with a tolerance rather than ==.
             */
            public double getGoldmoney() {
                return goldmoney;
            }

            public void setGoldmoney(double goldmoney) {
                this.goldmoney = goldmoney;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getGifteffects() {
                return gifteffects;
            }

            public void setGifteffects(String gifteffects) {
                this.gifteffects = gifteffects;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getGiftgrade() {
                return giftgrade;
            }

            public void setGiftgrade(int giftgrade) {
                this.giftgrade = giftgrade;
            }

            public String getSvgaaddress() {
                return svgaaddress;
            }

            public void setSvgaaddress(String svgaaddress) {
                this.svgaaddress = svgaaddress;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getShifouquanfu() {
                return shifouquanfu;
            }

            public void setShifouquanfu(int shifouquanfu) {
                this.shifouquanfu = shifouquanfu;
            }

            public int getShifouguizu() {
                return shifouguizu;
            }

            public void setShifouguizu(int shifouguizu) {
                this.shifouguizu = shifouguizu;
            }
        }




        /**
         * Same fifteen fields as FensiListBean and GiftListBean; because it is its own type,
         * setGuizuList accepts only lists of this class.
         */
        public static class GuizuListBean {

            private int id;
            private String giftname;
            private int liwuguishu;
            private int goumaifangshi;
            private int goldmoney;
            private String picture;
            private String gifteffects;
            private String remarks;
            private int giftgrade;
            private String svgaaddress;
            private int version;
            private String createtime;
            private int status;
            private int shifouquanfu;
            private int shifouguizu;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGiftname() {
                return giftname;
            }

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public int getLiwuguishu() {
                return liwuguishu;
            }

            public void setLiwuguishu(int liwuguishu) {
                this.liwuguishu = liwuguishu;
            }

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public void setGoumaifangshi(int goumaifangshi) {
                this.goumaifangshi = goumaifangshi;
            }

            /**
             * Returns the int as stored; nothing limits its range, so a negative amount set
             * through setGoldmoney comes back unchanged.
             */
            public int getGoldmoney() {
                return goldmoney;
            }

            public void setGoldmoney(int goldmoney) {
                this.goldmoney = goldmoney;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getGifteffects() {
                return gifteffects;
            }

            public void setGifteffects(String gifteffects) {
                this.gifteffects = gifteffects;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getGiftgrade() {
                return giftgrade;
            }

            public void setGiftgrade(int giftgrade) {
                this.giftgrade = giftgrade;
            }

            public String getSvgaaddress() {
                return svgaaddress;
            }

            public void setSvgaaddress(String svgaaddress) {
                this.svgaaddress = svgaaddress;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getShifouquanfu() {
                return shifouquanfu;
            }

            public void setShifouquanfu(int shifouquanfu) {
                this.shifouquanfu = shifouquanfu;
            }

            public int getShifouguizu() {
                return shifouguizu;
            }

            public void setShifouguizu(int shifouguizu) {
                this.shifouguizu = shifouguizu;
            }
        }

        /**
         * Implements Serializable, like DataBean and PublicGiftBean; with no serialVersionUID
         * declared, a change to its fields changes the computed one, which matters if serialized
         * instances are stored or passed between builds.
         */
        public static class GiftListBean implements Serializable {

            private int id;
            private String giftname;
            private int liwuguishu;
            private int goumaifangshi;
            private int goldmoney;
            private String picture;
            private String gifteffects;
            private String remarks;
            private int giftgrade;
            private String svgaaddress;
            private int version;
            private String createtime;
            private int status;
            private int shifouquanfu;
            private int shifouguizu;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGiftname() {
                return giftname;
            }

            public void setGiftname(String giftname) {
                this.giftname = giftname;
            }

            public int getLiwuguishu() {
                return liwuguishu;
            }

            public void setLiwuguishu(int liwuguishu) {
                this.liwuguishu = liwuguishu;
            }

            public int getGoumaifangshi() {
                return goumaifangshi;
            }

            public void setGoumaifangshi(int goumaifangshi) {
                this.goumaifangshi = goumaifangshi;
            }

            public int getGoldmoney() {
                return goldmoney;
            }

            public void setGoldmoney(int goldmoney) {
                this.goldmoney = goldmoney;
            }

            public String getPicture() {
                return picture;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public String getGifteffects() {
                return gifteffects;
            }

            public void setGifteffects(String gifteffects) {
                this.gifteffects = gifteffects;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public int getGiftgrade() {
                return giftgrade;
            }

            public void setGiftgrade(int giftgrade) {
                this.giftgrade = giftgrade;
            }

            public String getSvgaaddress() {
                return svgaaddress;
            }

            public void setSvgaaddress(String svgaaddress) {
                this.svgaaddress = svgaaddress;
            }

            public int getVersion() {
                return version;
            }

            public void setVersion(int version) {
                this.version = version;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getShifouquanfu() {
                return shifouquanfu;
            }

            public void setShifouquanfu(int shifouquanfu) {
                this.shifouquanfu = shifouquanfu;
            }

            public int getShifouguizu() {
                return shifouguizu;
            }

            /**
             * Like every setter here, it stores the value as given with no check, so any int is
             * accepted, negative values included.
             */
            public void setShifouguizu(int shifouguizu) {
                this.shifouguizu = shifouguizu;
            }
        }


    }
}
