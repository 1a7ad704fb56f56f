package com.lidroid.xutils.http;

/**
 * Stand-in for xUtils 2's ResponseInfo: the reply body.
 */
public final class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
