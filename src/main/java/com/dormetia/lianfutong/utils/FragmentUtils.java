/*
 * Runs common fragment changes on a support FragmentManager, each in its own transaction that is
 * begun, filled and committed within one call. Fragments are added to a container under their
 * class name as tag, switched by hiding one and showing or adding another, or shown and hidden
 * directly. Arguments passed through requireNonNull throw NullPointerException before any
 * transaction begins.
 */
package com.dormetia.lianfutong.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentUtils {

    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId) {
        requireNonNull(fm);
        requireNonNull(fragment);
        FragmentTransaction transaction = fm.beginTransaction();
        // Uses the class name as tag, so two fragments of the same class added this way share one
        // tag.
        transaction.add(containerId, fragment, fragment.getClass().getName());
        transaction.commit();
    }

    /**
     * Hides one fragment and shows the other in a single commit; neither is removed.
     */
    public static void switchFragment(FragmentManager fm, Fragment hideFragment, Fragment showFragment) {
        requireNonNull(fm);
        requireNonNull(hideFragment);
        requireNonNull(showFragment);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.hide(hideFragment);
        transaction.show(showFragment);
        transaction.commit();
    }

    public static void switchFragmentAndAdd(FragmentManager fm, Fragment hideFragment, Fragment addFragment, int containerId) {
        requireNonNull(fm);
        requireNonNull(hideFragment);
        requireNonNull(addFragment);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.hide(hideFragment);
        transaction.add(containerId, addFragment, addFragment.getClass().getName());
        transaction.commit();
    }

    /**
     * fm is not checked here, so a null manager fails at beginTransaction.
     */
    public static void showFragment(FragmentManager fm, Fragment fragment) {
        requireNonNull(fragment);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    public static void hideFragments(FragmentManager fm, Fragment... fragments) {
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            // Null entries are skipped, so callers may pass fragments that were never created.
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        transaction.commit();
    }

    static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
