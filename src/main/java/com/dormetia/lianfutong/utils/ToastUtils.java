/*
 * Shows toasts through one shared Toast, made on first use with the application context and reused
 * afterwards, so a new message replaces the text of the current toast instead of queuing another.
 * Every call ends by handing the toast to VdsAgent.showToast.
 */
package com.dormetia.lianfutong.utils;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 类名: {@link ToastUtils}.<br>
 * 描述: 吐司工具类.
 */

public class ToastUtils {
    /**
     * Static and shared by all four methods; created by whichever method is called first.
     */
    private static Toast toast;

    /**
     * 显示短时间toast
     */
    public static void showShort(Context context, CharSequence message) {
        if (toast == null) {
            // The application context keeps the cached toast from holding the calling activity.
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            // On reuse the text is replaced and the duration is set back to short.
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        VdsAgent.showToast(toast);
    }

    /**
     * 显示短时间toast
     */
    public static void showShort(Context context, int resId) {
        // Same reuse path as the text version, with a string resource id as the message.
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        } else {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        VdsAgent.showToast(toast);
    }

    /**
     * 显示长时间toast
     */
    public static void showLong(Context context, CharSequence message) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        VdsAgent.showToast(toast);
    }

    /**
     * 显示长时间toast
     */
    public static void showLong(Context context, int resId) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG);
        } else {
            toast.setText(resId);
        }
        VdsAgent.showToast(toast);
    }
}
