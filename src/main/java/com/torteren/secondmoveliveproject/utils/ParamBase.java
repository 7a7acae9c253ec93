/*
 * Plain holder of a numeric code and a message, extended by ResultTypeA, ResultTypeB and
 * ResultTypeC.
 */
package com.torteren.secondmoveliveproject.utils;

public class ParamBase {
    public int code;
    public String message;
}
