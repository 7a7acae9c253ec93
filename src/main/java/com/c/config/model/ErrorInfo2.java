/*
 * Holds an error code and message, exposed only through toString as Error {code=..., msg='...'};
 * the no-arg constructor leaves code 0 and message null.
 */
package com.c.config.model;

public final class ErrorInfo2 {
    private int code;
    private String message;

    public ErrorInfo2(){};

    public ErrorInfo2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final String toString() {
        return "Error {" +
                "code=" + code +
                ", msg='" + message + '\'' +
                '}';
    }
}
