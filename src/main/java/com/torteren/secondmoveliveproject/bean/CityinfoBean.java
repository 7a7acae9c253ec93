/*
 * One node of a recursive region tree. list holds children of the same type, so every level shares
 * this class. Through PickerItem the picker shows text for each node.
 */
package com.torteren.secondmoveliveproject.bean;

import com.torteren.secondmoveliveproject.dialog.PickerItem;

import java.util.List;

/** A region of the address picker (assets city.json): its name (text), value and sub-regions. */
public class CityinfoBean implements PickerItem {
    private String text;
    private String value;
    private List<CityinfoBean> list;

    /** The name the picker shows. */
    @Override
    public String getPickerViewText() {
        return text;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public List<CityinfoBean> getList() {
        return list;
    }

    /**
     * The only setter; value and list come only from parsing.
     */
    public void setText(String text) {
        this.text = text;
    }
}
