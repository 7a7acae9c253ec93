/*
 * Pairs a text with an int named draw. The only constructor takes both values, and both fields
 * stay public and changeable.
 */
package com.torteren.secondmoveliveproject.bean;

public class HomeMenuBean {
    public String content;
    public int draw;

    public HomeMenuBean(String content, int draw) {
        this.content = content;
        this.draw = draw;
    }
}
