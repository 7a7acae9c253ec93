/*
 * Generic response envelope pairing status fields error, code, msg and count with a typed data
 * payload.
 */
package com.torteren.secondmoveliveproject.bean;

/**
 * 类描述：bean基类
 */

public class BaseWrapperBean<T>
{

    public int error;
    public int code;
    public String msg;
    public int count;
    public T data;
}
