/*
 * Stores and reads single boolean, string and string-set values in the private "lianfutong"
 * preferences file. Every write goes through ApplyCompat, which uses the asynchronous apply() when
 * the Editor has it and falls back to the synchronous commit() otherwise. With a null context,
 * each writer does nothing and each reader returns its default: false, "" or null.
 */
package com.dormetia.lianfutong.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

public class PrefsUtils {
    public static void putBoolean(Context context, String key, boolean value) {
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("lianfutong", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean(key, value);
            ApplyCompat.apply(editor);
        }
    }

    public static boolean getBoolean(Context context, String key) {
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("lianfutong", Context.MODE_PRIVATE);
            // A missing key reads as false, so a stored false and a key that was never written
            // look the same to callers.
            return pref.getBoolean(key, false);
        }
        return false;
    }

    public static void putString(Context context, String key, String value) {
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("lianfutong", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString(key, value);
            ApplyCompat.apply(editor);
        }
    }

    public static String getString(Context context, String key) {
        if (context == null) {
            return "";
        }
        SharedPreferences pref = context.getSharedPreferences("lianfutong", Context.MODE_PRIVATE);
        // A missing key and a null context both give the same result as a stored empty value.
        return pref.getString(key, "");
    }

    public static void remove(Context context, String key) {
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("lianfutong", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.remove(key);
            ApplyCompat.apply(editor);
        }
    }

    /**
     * The annotation only tells lint that Editor.putStringSet is meant for API 11 and above; it
     * adds no runtime version check.
     */
    @TargetApi(11)
    public static void putStringSet(Context context, String key, Set<String> value) {
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("lianfutong", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putStringSet(key, value);
            ApplyCompat.apply(editor);
        }
    }

    public static Set<String> getStringSet(Context context, String key) {
        if (context != null) {
            SharedPreferences pref = context.getSharedPreferences("lianfutong", Context.MODE_PRIVATE);
            // A missing key gives null, not an empty set, so callers must check for null.
            return pref.getStringSet(key, null);
        }
        return null;
    }


    /**
     * Decides once, when the class is loaded, whether edits are saved with apply() or commit().
     */
    private static class ApplyCompat {

        /**
         * Looked up once, when ApplyCompat is first used. It is null when Editor has no public
         * apply().
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                // fall through
            }
            return null;
        }

        /**
         * Any of the three reflection failures caught below falls through to commit(), so the edit
         * is still written, only synchronously.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                // fall through
            } catch (IllegalAccessException e) {
                // fall through
            } catch (InvocationTargetException e) {
                // fall through
            }
            // Reached when apply() is missing or the reflective call threw. commit() writes the
            // edit on the calling thread.
            editor.commit();
        }
    }

}
