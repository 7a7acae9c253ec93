/*
 * A ParamBase whose constructor fills code and message from its arguments.
 */
package com.torteren.secondmoveliveproject.utils;

public final class ResultTypeB extends ParamBase{
    public ResultTypeB(int code, String message){
        this.code = code;
        this.message = message;
    }
}
