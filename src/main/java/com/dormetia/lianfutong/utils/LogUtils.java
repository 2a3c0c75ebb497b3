package com.dormetia.lianfutong.utils;

import android.util.Log;

/**
 * Debug log that splits long messages into pieces that logcat does not cut off.
 */
public class LogUtils {

    private static final String TAG = "lianfutong";
    private static final int MAX_LENGTH = 3000;

    public static void logLong(String message) {
        for (int start = 0; start < message.length(); start += MAX_LENGTH) {
            Log.d(TAG, message.substring(start, Math.min(message.length(), start + MAX_LENGTH)));
        }
    }
}
