package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption. The stand-in client answers each
 * requestLocation once and does not scan again by itself, so the span is not kept.
 */
public class LocationClientOption {

    public void setScanSpan(int scanSpan) {
    }
}
