/*
 * Builds a province, city and district hierarchy from three asset JSON files into static lists and
 * shows it in a three-column OptionsPickerView. loadRegions starts a RegionDataLoader on the
 * shared pool. The loader splits each city's district search into ten parallel slices and releases
 * dataReady when all lists are filled. showPicker shows progress at once, waits for dataReady on a
 * pool thread, then hides progress, gives the lists to the picker and shows it on the UI thread.
 * loadRegions must have finished before showPicker's wait can end.
 */
package com.dormetia.lianfutong.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dormetia.lianfutong.model.Region;
import com.dormetia.lianfutong.utils.source.AssetLoader;
import com.dormetia.lianfutong.utils.source.Cancelable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 地址选择器，实现三级联动的省-市-区选择.
 */
public class RegionPicker implements Cancelable {
    private static List<Region> provinces;
    /**
     * Parallel to provinces: cities.get(i) holds the cities of provinces.get(i), and
     * districts.get(i).get(j) holds the districts of cities.get(i).get(j).
     */
    private static List<List<Region>> cities;
    private static List<List<List<Region>>> districts;
    /**
     * Counted down once by the loader and never reset, so every later await returns immediately.
     */
    private static CountDownLatch dataReady = new CountDownLatch(1);
    /**
     * Shared by the loader, its slice tasks and showPicker's waiting task. A cached pool adds
     * threads as needed, so a loader blocked on its latch does not starve the slices it waits for.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Indices of the last confirmed choice. The next picker opens on them, and on 0, 0, 0 before
     * any choice is made.
     */
    private int selectedProvince;
    private int selectedCity;
    private int selectedDistrict;

    static class RegionDataLoader implements Runnable {

        Context context;

        public RegionDataLoader(Context context) {
            this.context = context;
        }

        @Override
        public void run() {
            // Skips loading when there is no context or when all three lists already exist.
            if (context == null || (provinces != null && cities != null && districts != null)) {
                return;
            }
            List<Region> pList = AssetLoader.loadFromAssets(context, "p_region.json", Region.class);
            List<Region> cList = AssetLoader.loadFromAssets(context, "c_region.json", Region.class);
            List<Region> aList = AssetLoader.loadFromAssets(context, "a_region.json", Region.class);
            int aSize = aList.size();
            // The static lists are filled in place while the loop runs; showPicker reads them only
            // after dataReady is released.
            provinces = pList;
            cities = new ArrayList<>();
            districts = new ArrayList<>();
            List<List<Region>> cs = cities;
            List<List<List<Region>>> as = districts;
            for (Region p : pList) {
                List<Region> c = new ArrayList<>();
                for (Region c1 : cList) {
                    // A city belongs to a province when its parent id equals the province's area
                    // code.
                    if (TextUtils.equals(c1.getAreaParentId(), p.getAreaCode())) {
                        // 澳门、香港只保留与省级同名的那一项
                        boolean hkTw = TextUtils.equals(c1.getAreaName(), "澳门") || TextUtils.equals(c1.getAreaName(), "香港");
                        if (!hkTw) {
                            c.add(c1);
                        } else {
                            // For these two names, a city is kept only under the province with the
                            // same name. For example, a "香港" city row is added under the "香港"
                            // province and dropped under any other province it names as parent.
                            if (TextUtils.equals(c1.getAreaName(), p.getAreaName())) {
                                c.add(c1);
                            }
                        }
                    }
                }
                cs.add(c);
                List<List<Region>> a = new ArrayList<>();
                for (Region c1 : c) {
                    final List<Region> a1 = new ArrayList<>();
                    try {
                        final CountDownLatch latch = new CountDownLatch(10);
                        // Example: 3215 districts give a step of 321. The slices are [0,321),
                        // [321,642) and so on, and the last slice [2889,3215) takes the leftover
                        // rows. With fewer than 10 districts the step is 0, so the first nine
                        // slices are empty and the tenth covers the whole list.
                        int step = aSize / 10;
                        for (int i = 0; i < 10; i++) {
                            int p1 = step * i;
                            int p2 = step * (i + 1);
                            if (i == 9) {
                                p2 = aSize;
                            }
                            // Each call submits one pool task. All ten add to a1, so matches
                            // arrive in no fixed order.
                            filterDistricts(latch, aList.subList(p1, p2), c1, a1);
                        }
                        // Blocks the loader thread until all ten slices have counted down, so a1
                        // is complete before it is stored.
                        latch.await();
                        a.add(a1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                as.add(a);
            }

            // Released only after every province has its city and district lists, which is what
            // showPicker's await relies on.
            dataReady.countDown();
        }

        /**
         * Scans one slice for districts whose parent id equals the city's area code. It counts the
         * latch down after the scan, so the loader's await sees every match.
         */
        private void filterDistricts(final CountDownLatch latch, final List<Region> aList, final Region region, final List<Region> a) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    for (Region a1 : aList) {
                        if (TextUtils.equals(a1.getAreaParentId(), region.getAreaCode())) {
                            // 多个线程向同一个列表添加
                            synchronized (a) {
                                a.add(a1);
                            }
                        }
                    }
                    latch.countDown();
                }
            });
        }
    }

    public void loadRegions(Context context) {
        executor.execute(new RegionDataLoader(context));
    }

    private RegionPicker() {
    }

    /**
     * Holder idiom: the single instance is created on the first getInstance call, and the JVM's
     * class initialisation makes that creation thread-safe.
     */
    public static RegionPicker getInstance() {
        return RegionPickerHolder.INSTANCE;
    }

    public void showPicker(final Activity activity, final OnRegionSelectedListener listener) {
        final ProgressNotifier notifier = new ProgressNotifier(activity, this);
        notifier.sendStart();
        final OptionsPickerView picker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                Region p = provinces.get(options1);
                Region c = cities.get(options1).get(option2);
                // Records the chosen indices while looking up the district, so the next showPicker
                // opens on this choice.
                Region a = districts.get(selectedProvince = options1).get(selectedCity = option2).get(selectedDistrict = options3);
                listener.onSelected(p, c, a);
            }
        }).setTitleText("所在地区选择")
                .setTitleColor(Color.BLACK).setTextColorCenter(Color.BLACK)
                .setContentTextSize(20).setOutSideCancelable(false)
                .setSelectOptions(selectedProvince, selectedCity, selectedDistrict)
                .build();
        // Waiting for the data happens off the UI thread, so the activity stays responsive while
        // the assets load.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    dataReady.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifier.sendStop();
                    }
                });
                picker.setPicker(provinces, cities, districts);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        picker.show();
                    }
                });
            }
        });

        // Hides the soft keyboard at once, before the data is ready.
        KeyboardUtils.hideKeyboard(activity);
    }

    @Override
    public void cancelAll() {

    }

    private static class RegionPickerHolder {
        private static final RegionPicker INSTANCE = new RegionPicker();
    }

    public interface OnRegionSelectedListener {
        /**
         * Receives the province, city and district in that order.
         */
        void onSelected(Region p, Region c, Region a);
    }
}
