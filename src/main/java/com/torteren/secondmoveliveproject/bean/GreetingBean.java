/*
 * Holds one greeting: a type number, its text and a size. index and isOpenPic are transient, so
 * Java serialization skips them and they come back as 0 and false.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class GreetingBean implements Serializable {
    public int sayType;
    public String content;
    public transient int index;
    public transient boolean isOpenPic;
    public int size;
    public GreetingBean() {
    }

    public GreetingBean(int sayType, String content) {
        this.sayType = sayType;
        this.content = content;
    }
}
