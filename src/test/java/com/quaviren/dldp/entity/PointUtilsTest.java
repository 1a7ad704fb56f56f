package com.quaviren.dldp.entity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.quaviren.dldp.utils.GsonUtil;

import org.junit.Test;

import java.util.List;

/** The delivery-area check of OrderForGoodsActivity: an address inside the store's polygon. */
public class PointUtilsTest {

    // An L-shaped area, as the server sends a physical store's delivery_scope.
    private static final String SCOPE = "[{\"lng\":120.0,\"lat\":30.0},{\"lng\":120.2,\"lat\":30.0},"
            + "{\"lng\":120.2,\"lat\":30.1},{\"lng\":120.1,\"lat\":30.1},"
            + "{\"lng\":120.1,\"lat\":30.2},{\"lng\":120.0,\"lat\":30.2}]";

    @Test
    public void addressInsideTheAreaIsDeliveredAndOneOutsideIsNot() {
        List<LatlngBean> scope = GsonUtil.jsonToList(SCOPE, LatlngBean[].class);
        assertTrue(PointUtils.IsPtInPoly(new LatlngBean(120.05, 30.15), scope));
        assertTrue(PointUtils.IsPtInPoly(new LatlngBean(120.15, 30.05), scope));
        // In the notch of the L, inside the bounding box but outside the area.
        assertFalse(PointUtils.IsPtInPoly(new LatlngBean(120.15, 30.15), scope));
        assertFalse(PointUtils.IsPtInPoly(new LatlngBean(121.0, 30.05), scope));
        // On the border counts as inside.
        assertTrue(PointUtils.IsPtInPoly(new LatlngBean(120.1, 30.15), scope));
    }
}
