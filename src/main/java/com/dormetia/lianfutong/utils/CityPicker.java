/*
 * Builds the same province, city and area picker data as a three-level address picker, but from
 * the add_ prefixed JSON assets, and keeps the lists in static fields shared by the whole class.
 * loadData parses on the shared thread pool, and both show methods wait on a static one-shot latch
 * before building an option picker. The two-level picker reports a null area and leaves the saved
 * indices unchanged; the three-level one stores all three for the next opening.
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

public class CityPicker {

    /**
     * Static, so the static DataLoader can fill the lists without a reference to the singleton.
     */
    private static List<Province> provinces;
    /**
     * Entry i lists the cities of provinces.get(i).
     */
    private static List<ArrayList<City>> cities;
    /**
     * Entry i, j lists the areas of cities.get(i).get(j).
     */
    private static List<ArrayList<ArrayList<Area>>> areas;
    /**
     * Opened once by the loader and never reset, so only the first wait can block.
     */
    private static CountDownLatch dataLatch = new CountDownLatch(1);

    /**
     * Initial picker selection; all three are 0 until a three-level choice is confirmed.
     */
    private int provinceIndex;
    private int cityIndex;
    private int areaIndex;

    /**
     * Queues parsing on the app's thread pool and returns at once.
     */
    public void loadData(Context context) {
        DormetiaApplication.threadPool.execute(new DataLoader(context));
    }

    private CityPicker() {
    }

    private static class SingletonHolder {
        private static final CityPicker INSTANCE = new CityPicker();
    }

    public static CityPicker getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public interface OnAddressSelectedListener {
        void onAddressSelected(Province pro, City city, Area area);
    }

    public void showTwoLevelPicker(Context context, OnAddressSelectedListener listener) {
        try {
            // Waits until the static lists are complete, which requires an earlier loadData with a
            // non-null context.
            dataLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        OptionsPickerView pickerView = new OptionsPickerView.Builder(context, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Province province = provinces.get(options1);
                City city = cities.get(options1).get(option2);
                // The area is always null here, since this picker has only two columns.
                listener.onAddressSelected(province, city, null);
            }
        }).setTitleText("城市选择")
                .setTitleColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).setOutSideCancelable(false)
                .setSelectOptions(provinceIndex, cityIndex).build();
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
                // Stores each picked index as it is read, so a reopened three-level picker starts
                // on this choice.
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
     * Static nested class that works only on the static lists.
     */
    static class DataLoader implements Runnable {

        Context context;

        public DataLoader(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            if (context == null) {
                return;
            }

            // Skips the work when every list already exists, so extra loadData calls reparse
            // nothing.
            if (provinces == null || cities == null || areas == null) {
                provinces = AssetLoader.loadFromAssets(context, "add_province.json", Province.class);

                List<City> first = AssetLoader.loadFromAssets(context, "add_city.json", City.class);
                List<Area> second = AssetLoader.loadFromAssets(context, "add_area.json", Area.class);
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
                // Opens the latch only after the nesting loop ends, so waiting callers see
                // complete lists.
                dataLatch.countDown();
            }
        }
    }
}
