/*
 * Each DataBean has two image strings, img and image, the int leixing and a url string, all read
 * through getters.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/**
 * 类描述：轮播图
 */
public class HomeBannerBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String image;
        private int leixing;            //2打开网页
        private String urladdress;

        public String getImg() {
            return img;
        }

        public String getImage() {
            return image;
        }

        public int getLeixing() {
            return leixing;
        }

        public String getUrladdress() {
            return urladdress;
        }
    }
}
