package com.lidroid.xutils.http.client;

/**
 * Stand-in for xUtils 2's HttpRequest: only its method enum is used.
 */
public class HttpRequest {

    public enum HttpMethod {
        POST
    }
}
