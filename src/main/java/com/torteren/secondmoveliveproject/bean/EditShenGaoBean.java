/*
 * Read through public fields only. Both id and value are strings, so a height must be parsed
 * before any numeric comparison.
 */
package com.torteren.secondmoveliveproject.bean;

import java.util.List;

/** The heights the profile editor offers: each with the id sent back and the value shown. */
public class EditShenGaoBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String id;
        public String value;
    }
}
