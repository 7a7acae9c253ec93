/*
 * Generic over the data type, so one shape serves every view model's result. The fields are public
 * and may be set directly.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * The result a view model hands to its screen: the answer's code as status (-1 when there was no
 * answer), the server's message, and the data.
 */
public class BaseObjectBean<T> {
    public int status;
    public String msg;
    public T data;

    public T getData() {
        return data;
    }
}
