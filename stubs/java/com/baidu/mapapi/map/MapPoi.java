package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's MapPoi (com.baidu.mapapi; no registry serves it): a place on
 * the map, as the map click listener names it.
 */
public class MapPoi {
}
