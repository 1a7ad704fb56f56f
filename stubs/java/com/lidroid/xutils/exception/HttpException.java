package com.lidroid.xutils.exception;

/**
 * Stand-in for xUtils 2's HttpException.
 */
public class HttpException extends Exception {

    /**
     * Unlike xUtils, keeps no exception code.
     */
    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
