/*
 * Turns start and stop calls into message codes 1 and 2, queued to a DialogHandler built from the
 * given context and Cancelable, which shows and hides the progress indicator. The handler does the
 * work when it processes the message, not inside these calls.
 */
package com.dormetia.lianfutong.utils;

import android.content.Context;

import com.dormetia.lianfutong.utils.source.Cancelable;
import com.dormetia.lianfutong.utils.source.DialogHandler;

/**
 * 进度发射器，用以显示，隐藏进度.
 */
public class ProgressNotifier {
    private final DialogHandler handler;

    public ProgressNotifier(Context context, Cancelable manager) {
        handler = new DialogHandler(context, manager);
    }

    public void sendStart() {
        if (handler != null) {
            // 1: 显示进度
            handler.obtainMessage(1).sendToTarget();
        }
    }

    public void sendStop() {
        if (handler != null) {
            // 2: 隐藏进度
            handler.obtainMessage(2).sendToTarget();
        }
    }
}
