/*
 * Event carrying one remark string to whoever receives it.
 */
package com.torteren.secondmoveliveproject.event;

public class RemarkEvent {
    public String remark;


    public RemarkEvent(String remark) {
        this.remark = remark;
    }
}
