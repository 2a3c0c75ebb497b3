/*
 * Loads province, city and area lists from bundled JSON assets on a pool thread, nests them by
 * parent id into the index-aligned lists the option picker expects, and shows a two- or
 * three-level picker over them. loadData must run first, because both show methods block on a
 * latch that the loader opens only after every list is built. The indices of the last confirmed
 * choice are kept on the singleton and become the initial selection the next time a picker opens.
 */
package com.dormetia.lianfutong.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dormetia.lianfutong.base.DormetiaApplication;
import com.dormetia.lianfutong.model.Area;
import com.dormetia.lianfutong.model.City;
import com.dormetia.lianfutong.model.Province;
import com.dormetia.lianfutong.utils.source.AssetLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class AddressPicker {

    private List<Province> provinces;
    /**
     * cities.get(i) holds the cities of provinces.get(i), in asset order.
     */
    private List<ArrayList<City>> cities;
    /**
     * areas.get(i).get(j) holds the areas of cities.get(i).get(j), so all three lists share the
     * same province and city indices.
     */
    private List<ArrayList<ArrayList<Area>>> areas;

    /**
     * Starts at count 1; once the loader counts it down it stays open, so later show calls return
     * from await at once.
     */
    private static CountDownLatch dataLatch = new CountDownLatch(1);

    /**
     * All three start at 0 and are passed to setSelectOptions when a picker is built.
     */
    private int provinceIndex;
    private int cityIndex;
    private int areaIndex;

    /**
     * Returns at once; the wait for the loaded lists happens in the show methods.
     */
    public void loadData(Context context) {
        DormetiaApplication.threadPool.execute(new DataLoader(context));
    }

    private AddressPicker() {
    }

    private static class SingletonHolder {
        private static final AddressPicker INSTANCE = new AddressPicker();
    }

    public static AddressPicker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(Province pro, City city, Area area);
    }

    public void showTwoLevelPicker(Context context, OnAddressSelectedListener listener) {
        try {
            // Blocks the caller until the loader has built the lists, so loadData with a non-null
            // context must have been started earlier.
            dataLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        OptionsPickerView pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Province province = provinces.get(options1);
                // Saves only the province and city indices; areaIndex keeps whatever the
                // three-level picker last stored.
                City city = cities.get(provinceIndex = options1).get(cityIndex = option2);
                ArrayList<Area> areaList = areas.get(options1).get(option2);
                // A city with no areas yields a null area instead of an out-of-range get.
                Area area = areaList.isEmpty() ? null : areaList.get(options3);
                if (listener != null) {
                    listener.onAddressSelected(province, city, area);
                }
            }
        }).setTitleText("城市选择")
                .setTitleColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).setOutSideCancelable(false)
                .setSelectOptions(provinceIndex, cityIndex).build();
        // Passing two lists gives a two-column picker of provinces and their cities.
        pickerView.setPicker(provinces, cities);
        pickerView.show();

        KeyboardUtils.hideKeyboard(context);
    }

    public void showThreeLevelPicker(Context context, OnAddressSelectedListener listener) {
        try {
            dataLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        OptionsPickerView pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Province province = provinces.get(options1);
                City city = cities.get(options1).get(option2);
                // Stores all three indices so the next picker reopens on this province, city and
                // area.
                Area area = areas.get(provinceIndex = options1).get(cityIndex = option2).get(areaIndex = options3);
                listener.onAddressSelected(province, city, area);
            }
        }).setTitleText("城市选择")
                .setTitleColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).setOutSideCancelable(false)
                .setSelectOptions(provinceIndex, cityIndex, areaIndex).build();
        pickerView.setPicker(provinces, cities, areas);
        pickerView.show();
        KeyboardUtils.hideKeyboard(context);
    }

    /**
     * A non-static inner class, so run() fills the lists of the enclosing singleton directly.
     */
    class DataLoader implements Runnable {

        Context context;

        public DataLoader(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            if (context == null) {
                return;
            }

            // Builds only while a list is still null, so a repeated loadData after a finished load
            // parses nothing again.
            if (provinces == null || cities == null || areas == null) {
                provinces = AssetLoader.loadFromAssets(context, "province.json", Province.class);

                List<City> first = AssetLoader.loadFromAssets(context, "city.json", City.class);
                List<Area> second = AssetLoader.loadFromAssets(context, "area.json", Area.class);
                cities = new ArrayList<>();
                areas = new ArrayList<>();

                List<Province> fList = provinces;
                List<ArrayList<City>> sList = cities;
                List<ArrayList<ArrayList<Area>>> tList = areas;
                // 按父级id把城市归到省份、把区县归到城市
                for (int i = 0, len = fList.size(); i < len; i++) {
                    ArrayList<City> cityList = new ArrayList<>();
                    ArrayList<ArrayList<Area>> aList = new ArrayList<>();
                    ArrayList<Area> areaList;
                    String pId = fList.get(i).getId();
                    for (City city : first) {
                        if (TextUtils.equals(pId, city.getP_id())) {
                            cityList.add(city);
                            areaList = new ArrayList<>();
                            for (Area area : second) {
                                if (TextUtils.equals(city.getId(), area.getP_id())) {
                                    areaList.add(area);
                                }
                            }
                            aList.add(areaList);
                        }
                    }

                    sList.add(cityList);
                    tList.add(aList);
                }

                // Counted down only after all provinces are placed, so a waiting show never sees
                // partly filled lists.
                dataLatch.countDown();
            }
        }
    }
}
