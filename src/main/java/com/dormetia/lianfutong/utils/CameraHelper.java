package com.dormetia.lianfutong.utils;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Holds the one back camera the camera screen uses: opens it, shows its preview in a surface,
 * takes a JPEG into the public pictures folder and releases it.
 */
public class CameraHelper {

    public interface OpenCallback {

        void onOpened();

        void onOpenFailed();
    }

    public interface PhotoCaptureListener {

        void onSuccess(String filePath);

        void onError(Exception e);
    }

    private static CameraHelper instance;

    private Camera camera;
    private PhotoCaptureListener listener;

    public static synchronized CameraHelper getInstance() {
        if (instance == null) {
            instance = new CameraHelper();
        }
        return instance;
    }

    public void setListener(PhotoCaptureListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the back camera, if it is not open already, and reports the outcome to callback.
     */
    public synchronized void open(OpenCallback callback) {
        try {
            if (camera == null) {
                camera = Camera.open();
            }
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera != null) {
            callback.onOpened();
        } else {
            callback.onOpenFailed();
        }
    }

    /**
     * Shows the preview in holder, with the preview and picture sizes whose shape is closest to
     * ratio (the screen's height over its width, the camera's sizes being landscape).
     */
    public synchronized void startPreview(SurfaceHolder holder, float ratio) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size previewSize = closest(parameters.getSupportedPreviewSizes(), ratio);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            Camera.Size pictureSize = closest(parameters.getSupportedPictureSizes(), ratio);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            parameters.setPictureFormat(ImageFormat.JPEG);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onError(e);
            }
        }
    }

    /**
     * Takes a picture and saves it; the listener gets the file's path, or the error.
     */
    public synchronized void takePicture() {
        if (camera == null) {
            if (listener != null) {
                listener.onError(new IllegalStateException("camera is not open"));
            }
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(directory, "IMG_" + DateUtils.formatNow("yyyyMMdd_HHmmss") + ".jpg");
                try {
                    if (!directory.exists() && !directory.mkdirs()) {
                        throw new IOException("cannot create " + directory);
                    }
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(data);
                    }
                } catch (IOException e) {
                    if (listener != null) {
                        listener.onError(e);
                    }
                    return;
                }
                if (listener != null) {
                    listener.onSuccess(file.getAbsolutePath());
                }
            }
        });
    }

    public synchronized void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private static Camera.Size closest(List<Camera.Size> sizes, float ratio) {
        Camera.Size best = null;
        float bestDifference = 0f;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                float difference = Math.abs(size.width * 1f / size.height - ratio);
                // On equal shapes the larger size wins.
                if (best == null || difference < bestDifference
                        || difference == bestDifference && size.width > best.width) {
                    best = size;
                    bestDifference = difference;
                }
            }
        }
        return best;
    }
}
