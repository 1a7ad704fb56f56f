package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's OverlayOptions (com.baidu.mapapi; no registry serves it): what
 * may be added to the map.
 */
public abstract class OverlayOptions {
}
