// Stand-in for AndroidPicker's AddressPicker: province, city and county chosen in three list dialogs in turn.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.Area;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

public class AddressPicker {
    private final Activity mActivity;
    private final List<Province> mProvinces;
    private final String[] mSelected = {"", "", ""};
    // Whether a wheel wraps around at its ends; the lists here never wrap.
    private boolean mCycleDisable;
    private OnAddressPickListener mListener;

    public interface OnAddressPickListener {
        /** county is null when the city has none. */
        void onAddressPicked(Province province, City city, County county);
    }

    private interface Step {
        void picked(int index);
    }

    public AddressPicker(Activity activity, List<Province> provinces) {
        mActivity = activity;
        mProvinces = new ArrayList<>(provinces);
    }

    /**
     * Only stored: nothing here reads the flag, because a list has no wheel to wrap, while
     * AndroidPicker's wheels do honour it.
     */
    public void setCycleDisable(boolean cycleDisable) {
        mCycleDisable = cycleDisable;
    }

    /** Names checked when each list opens. */
    public void setSelectedItem(String province, String city, String county) {
        mSelected[0] = province;
        mSelected[1] = city;
        mSelected[2] = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        mListener = listener;
    }

    /**
     * Each list opens only after 确定 on the one before it, so cancelling any of the three ends the
     * pick with no callback; AndroidPicker instead shows all three wheels together in one dialog.
     */
    public void show() {
        choose("选择省份", mProvinces, mSelected[0], p -> {
            final Province province = mProvinces.get(p);
            final List<City> cities = province.getCities();
            if (cities == null || cities.isEmpty()) return;
            choose("选择城市", cities, mSelected[1], c -> {
                final City city = cities.get(c);
                final List<County> counties = city.getCounties();
                if (counties == null || counties.isEmpty()) {
                    picked(province, city, null);
                } else {
                    choose("选择区县", counties, mSelected[2], k -> picked(province, city, counties.get(k)));
                }
            });
        });
    }

    private void picked(Province province, City city, County county) {
        setSelectedItem(province.getAreaName(), city.getAreaName(), county == null ? "" : county.getAreaName());
        if (mListener != null) mListener.onAddressPicked(province, city, county);
    }

    private void choose(String title, List<? extends Area> areas, String selected, final Step next) {
        if (areas.isEmpty()) return;
        String[] names = new String[areas.size()];
        int checked = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).getAreaName();
            if (names[i] != null && names[i].equals(selected)) checked = i;
        }
        final int[] picked = {checked};
        new AlertDialog.Builder(mActivity)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, (dialog, which) -> picked[0] = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> next.picked(picked[0]))
                .show();
    }
}
