package com.quaviren.dldp.entity;

import java.util.List;

public class PointUtils {

    private static final double EPSILON = 1e-12;

    /**
     * Ray casting on (lng, lat). A point on an edge or a vertex counts as inside. A null point, or
     * a polygon that is null or has fewer than three points, gives false.
     */
    public static boolean IsPtInPoly(LatlngBean point, List<LatlngBean> polygon) {
        if (point == null || polygon == null || polygon.size() < 3) {
            return false;
        }
        double x = point.getLng();
        double y = point.getLat();
        boolean inside = false;
        int size = polygon.size();
        for (int i = 0, j = size - 1; i < size; j = i++) {
            LatlngBean a = polygon.get(i);
            LatlngBean b = polygon.get(j);
            double ax = a.getLng();
            double ay = a.getLat();
            double bx = b.getLng();
            double by = b.getLat();
            if (isOnSegment(x, y, ax, ay, bx, by)) {
                return true;
            }
            if ((ay > y) != (by > y)) {
                double crossX = ax + (y - ay) * (bx - ax) / (by - ay);
                if (x < crossX) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }

    private static boolean isOnSegment(double x, double y, double ax, double ay, double bx, double by) {
        double cross = (bx - ax) * (y - ay) - (by - ay) * (x - ax);
        if (Math.abs(cross) > EPSILON) {
            return false;
        }
        return x >= Math.min(ax, bx) - EPSILON && x <= Math.max(ax, bx) + EPSILON
                && y >= Math.min(ay, by) - EPSILON && y <= Math.max(ay, by) + EPSILON;
    }
}
