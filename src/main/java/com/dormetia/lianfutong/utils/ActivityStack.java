/*
 * Keeps one lazily created, process-wide list of activities that callers register and unregister,
 * so that one activity class or every registered activity can be finished from anywhere. Entries
 * stay in insertion order in an unsynchronized LinkedList, so calls are expected on a single
 * thread.
 */
package com.dormetia.lianfutong.utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {

    /**
     * volatile lets the double-checked lock in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ActivityStack instance = null;
    private List<Activity> activities = new LinkedList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes and removes only the first registered activity whose runtime class is exactly cls,
     * so subclasses don't match; null entries passed on the way are pruned.
     */
    public void finishActivity(Class<?> cls) {
        if (cls == null) {
            return;
        }

        Iterator<Activity> iterator = activities.listIterator();

        while (iterator.hasNext()) {
            Activity a = iterator.next();
            if (a == null) {
                iterator.remove();
                continue;
            }

            if (cls == a.getClass()) {
                a.finish();
                iterator.remove();
                break;
            }
        }
    }

    /**
     * Finishes each non-null entry but keeps it in the list; entries leave only through
     * removeActivity, or as null entries pruned by a later scan.
     */
    public void finishAll() {
        Iterator<Activity> iterator = activities.listIterator();

        while (iterator.hasNext()) {
            Activity a = iterator.next();
            if (a == null) {
                iterator.remove();
                continue;
            }

            a.finish();
        }
    }
}
