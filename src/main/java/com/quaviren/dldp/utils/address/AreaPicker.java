/*
 * Chains up to three AlertDialogAddress selections backed by DatabaseUtil. It lists provinces
 * first, then the chosen province's children found by its pcode, then the chosen city's children.
 * Each choice closes the current dialog before the next level is queried and shown. OnPicked fires
 * once, at the deepest level that has rows. The dialog field holds the most recently shown dialog,
 * which close dismisses.
 */
package com.quaviren.dldp.utils.address;

import android.app.Activity;
import android.view.ViewGroup;

import com.quaviren.dldp.R;
import com.quaviren.dldp.utils.ToastTools;
import com.quaviren.dldp.utils.alert.AlertDialogAddress;

import java.util.List;

/**
 * 省 → 市 → 区 三级选择：依次用 AlertDialogAddress 从地区表中选，没有下一级时就此结束
 */
public class AreaPicker {

    /** city 和 area 在没有下一级时为 null */
    public interface OnPicked {
        void onPicked(AreaVo province, AreaVo city, AreaVo area);
    }

    private final Activity activity;
    private final DatabaseUtil databaseUtil;
    private AlertDialogAddress dialog;

    public AreaPicker(Activity activity) {
        this.activity = activity;
        this.databaseUtil = new DatabaseUtil(activity);
    }

    public void pick(final OnPicked onPicked) {
        final List<AreaVo> provinces = databaseUtil.queryProvince();
        // n indexes the same list the dialog was built from, so provinces.get(n) is the tapped
        // row.
        show(provinces, 1, n -> pickCity(provinces.get(n), onPicked));
    }

    private void pickCity(final AreaVo province, final OnPicked onPicked) {
        final List<AreaVo> cities = databaseUtil.queryCityOrArea(province.getPcode());
        // With no child rows the chain ends here, with city and area null and no further dialog.
        if (cities.isEmpty()) {
            onPicked.onPicked(province, null, null);
            return;
        }
        show(cities, 2, n -> pickArea(province, cities.get(n), onPicked));
    }

    private void pickArea(final AreaVo province, final AreaVo city, final OnPicked onPicked) {
        final List<AreaVo> areas = databaseUtil.queryCityOrArea(city.getPcode());
        if (areas.isEmpty()) {
            onPicked.onPicked(province, city, null);
            return;
        }
        show(areas, 3, n -> onPicked.onPicked(province, city, areas.get(n)));
    }

    private interface OnItem {
        void chosen(int n);
    }

    private void show(List<AreaVo> list, int type, final OnItem onItem) {
        // An empty list only toasts, so OnPicked is never called for this pick.
        if (list.isEmpty()) {
            ToastTools.showShort("地区数据为空");
            return;
        }
        dialog = new AlertDialogAddress(activity, R.style.MyDialog, list, type);
        dialog.setOnResultListener(new AlertDialogAddress.OnResultListener() {
            @Override
            public void onItemClick(int n) {
                // Closing first matters: onItem may store the next level's dialog in the field,
                // and closing afterwards would dismiss that new dialog instead.
                close();
                onItem.chosen(n);
            }

            @Override
            public void Cancel() {
                close();
            }
        });
        dialog.show();
        if (dialog.getWindow() != null) {
            // The layout is set after show so the dialog window fills the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    public void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
