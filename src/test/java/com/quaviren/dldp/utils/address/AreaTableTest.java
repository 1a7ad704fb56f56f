/*
 * Checks, under Robolectric, that rows written through AreaVo.addd into MyHelper's database are
 * read back by DatabaseUtil: the provinces as one list, and the children of any area by that
 * area's code.
 */
package com.quaviren.dldp.utils.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The area table that SplashActivity fills and the address picker reads. */
@RunWith(RobolectricTestRunner.class)
public class AreaTableTest {

    /**
     * Reduces areas to their names, so that a whole result, order included, can be compared in one
     * assertEquals.
     */
    private static List<String> names(List<AreaVo> areas) {
        List<String> names = new ArrayList<>();
        for (AreaVo area : areas) {
            names.add(area.getName());
        }
        return names;
    }

    @Test
    public void provincesEndInFourZerosAndChildrenAreFoundByParentCode() {
        Context context = RuntimeEnvironment.getApplication();
        MyHelper helper = new MyHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        AreaVo writer = new AreaVo();
        // Provinces are written with parent code "0", and each city or district names its parent's
        // code, which gives the chain 110000 → 110100 → 110101.
        writer.addd(helper, db, new AreaVo("110000", "北京市", "0"));
        writer.addd(helper, db, new AreaVo("110100", "市辖区", "110000"));
        writer.addd(helper, db, new AreaVo("110101", "东城区", "110100"));
        writer.addd(helper, db, new AreaVo("310000", "上海市", "0"));
        writer.addd(helper, db, new AreaVo("310100", "市辖区", "310000"));

        DatabaseUtil reader = new DatabaseUtil(context);
        List<AreaVo> provinces = reader.queryProvince();
        assertEquals(List.of("北京市", "上海市"), names(provinces));
        // getPcode is expected to give the row's own code here, not its parent's.
        assertEquals("110000", provinces.get(0).getPcode());

        List<AreaVo> cities = reader.queryCityOrArea("110000");
        assertEquals(List.of("市辖区"), names(cities));
        assertEquals("110100", cities.get(0).getPcode());
        assertEquals(List.of("东城区"), names(reader.queryCityOrArea("110100")));
        // An unknown parent code gives an empty list, not null.
        assertTrue(reader.queryCityOrArea("999999").isEmpty());
    }
}
