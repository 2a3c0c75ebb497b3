/*
 * Compresses one image file per queued intent on the IntentService worker thread. The path comes
 * from "key_path" and the position from "key_position", which defaults to 0. It then posts the new
 * path and that position as a Pair<String, Integer> to AppBus from the main thread.
 */
package com.dormetia.lianfutong.utils.image;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.utils.BitmapUtils;

/**
 * 压缩图片的异步服务 {@link android.app.IntentService}
 */
public class CompressBitmapService extends IntentService {
    /**
     * The system creates the service through this no-argument constructor.
     */
    public CompressBitmapService() {
        this("CompressBitmapService");
    }

    public CompressBitmapService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String path = intent.getStringExtra("key_path");
        int position = intent.getIntExtra("key_position", 0);
        String newPath = BitmapUtils.compressImageFile(path);
        // Bound to the main looper, so the AppBus post runs on the main thread, not the worker.
        Handler handler = new CompressResultHandler(Looper.getMainLooper());
        Message msg = Message.obtain();
        msg.obj = newPath;
        msg.arg1 = position;
        handler.sendMessage(msg);
    }

    static class CompressResultHandler extends Handler {
        public CompressResultHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Pair<String, Integer> pair = Pair.create((String) msg.obj, msg.arg1);
            AppBus.getInstance().post(pair);
        }
    }
}
