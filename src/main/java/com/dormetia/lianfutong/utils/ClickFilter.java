/*
 * Debounces clicks per view within named groups: for each tag, a weak map holds the time of the
 * view's last accepted click, and a click within 1000 ms of it counts as a repeat.
 */
package com.dormetia.lianfutong.utils;

import android.view.View;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ClickFilter {
    static volatile ClickFilter instance = null;

    private ClickFilter() {
    }

    public static ClickFilter getInstance() {
        if (instance == null) {
            synchronized (ClickFilter.class) {
                if (instance == null) {
                    instance = new ClickFilter();
                }
            }
        }
        return instance;
    }

    /**
     * Weak keys let a view's entry drop once the view is otherwise unreachable; tags and their
     * maps stay until clear(tag).
     */
    private Map<String, WeakHashMap<View, Long>> viewClickTimes = new HashMap<>();

    /**
     * 同一视图在1秒内再次点击时返回true
     */
    public boolean isDoubleClick(String tag, View view) {
        WeakHashMap<View, Long> map = viewClickTimes.get(tag);
        long now = System.currentTimeMillis();
        if (map == null) {
            map = new WeakHashMap<>();
            map.put(view, now);
            viewClickTimes.put(tag, map);
            return false;
        } else {
            // A view new to an existing tag is measured from time 0 and so passes. The stored time
            // moves only on accepted clicks, so clicks at 0, 800 and 1100 ms return false, true,
            // false.
            if ((now - (map.get(view) == null ? 0 : map.get(view))) > 1000) {
                map.put(view, now);
                return false;
            } else {
                return true;
            }
        }
    }

    public void clear(String tag) {
        WeakHashMap<View, Long> map = viewClickTimes.get(tag);
        if (null != map) {
            viewClickTimes.remove(tag);
            map.clear();
        }
    }
}
