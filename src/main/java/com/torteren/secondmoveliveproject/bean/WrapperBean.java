/*
 * Generic envelope of status fields around a payload of type T, which must itself be serializable
 * for Java serialization to succeed.
 */
package com.torteren.secondmoveliveproject.bean;

import java.io.Serializable;

public class WrapperBean<T> implements Serializable {
    public String msg;
    public int code;
    public String error;
    public String  desc;
    public T data;
    public int count;
}
