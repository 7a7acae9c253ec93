/*
 * Holds an online-count response as a code, a message and a DataBean. Callers read
 * getData().getOnline(), but getData is null when data is missing, so check it first; online
 * itself defaults to 0.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * The answer of the room's online-count request: data.online is the number of people in the room.
 */
public class RoomPeopleNumBean {

    private int code;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int online;

        public int getOnline() {
            return online;
        }
    }
}
