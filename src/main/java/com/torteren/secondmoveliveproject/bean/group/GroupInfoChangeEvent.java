/*
 * Holds a reference to a GroupInfoBean, kept as given without copying.
 */
package com.torteren.secondmoveliveproject.bean.group;

public class GroupInfoChangeEvent {
    public GroupInfoBean bean;

    public GroupInfoChangeEvent(GroupInfoBean b){
        this.bean=b;
    }

}
