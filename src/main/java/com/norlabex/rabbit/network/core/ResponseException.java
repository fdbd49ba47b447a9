package com.norlabex.rabbit.network.core;

/** A reply whose code is neither 200 nor 99: carries the server's message and code. */
public class ResponseException extends RuntimeException {
    private final int code;

    public ResponseException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
