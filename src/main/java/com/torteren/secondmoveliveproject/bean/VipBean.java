/*
 * Maps the VIP answer: under data, a list of price tiers and the user's VIP details. Only data has
 * a getter on the outer class, so code and msg stay private.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The VIP price list and the user's VIP state (APP_VIP_LIST). */
public class VipBean {
    private int code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;
        private UserDTO user;

        public List<ListDTO> getList() {
            return list;
        }

        public UserDTO getUser() {
            return user;
        }

        /** One price: id, months (num), price, price per day and its tier name (strKey). */
        public static class ListDTO {
            /**
             * An Integer, not an int, so it is null when the answer leaves it out. Unboxing it
             * into an int then throws a NullPointerException.
             */
            private Integer id;
            private String price;
            private String strKey;
            /**
             * A primitive int, so a missing value reads as 0.
             */
            private int num;
            private String priceDay;

            public Integer getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getStrKey() {
                return strKey;
            }

            public int getNum() {
                return num;
            }

            public String getPriceDay() {
                return priceDay;
            }
        }

        public static class UserDTO {
            private String pic;
            private String nick;
            /**
             * isVip and vipEndDate are Strings, so a caller compares text rather than a boolean or
             * a date.
             */
            private String isVip;
            private String vipEndDate;

            public String getPic() {
                return pic;
            }

            public String getNick() {
                return nick;
            }

            public String getIsVip() {
                return isVip;
            }

            public String getVipEndDate() {
                return vipEndDate;
            }
        }
    }
}
