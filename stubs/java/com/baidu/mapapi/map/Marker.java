package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's Marker (com.baidu.mapapi; no registry serves it): a marker on
 * the map, as its click listener names it.
 */
public class Marker {
}
