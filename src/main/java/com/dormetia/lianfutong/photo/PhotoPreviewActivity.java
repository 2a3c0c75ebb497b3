/*
 * Preview of a just-taken photo, with two choices. Reset closes the page, deletes the file and
 * asks the media library to refresh. Apply either compresses a large photo or posts the path and
 * position on AppBus; it then closes this page and AlbumCameraActivity and connects a media
 * scanner that scans the file once and disconnects.
 */
package com.dormetia.lianfutong.photo;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.utils.ActivityStack;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.image.ImageLoader;

import java.io.File;

public class PhotoPreviewActivity extends com.dormetia.lianfutong.base.BaseActivity implements MediaScannerConnection.MediaScannerConnectionClient {

    @BindView(R.id.id_iv_photo)
    ImageView mIvPhoto;
    private PhotoScannerConnection scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // key_path and key_position are set by CameraFragment.onSuccess.
        String path = getIntent().getStringExtra("key_path");
        ImageLoader.loadFile(this, path, mIvPhoto);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_photo;
    }

    @OnClick({R.id.id_tv_reset, R.id.id_tv_apply})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
            switch (v.getId()) {
                case R.id.id_tv_reset:
                    // finish only schedules the close, so the file is still deleted and rescanned
                    // within this same call.
                    finish();
                    deleteAndRescan();
                    break;
                case R.id.id_tv_apply:
                    String photoPath = getIntent().getStringExtra("key_path");
                    final int position = getIntent().getIntExtra("key_position", 0);
                    // A large capture is compressed first, as an album pick is.
                    if (!AlbumCameraActivity.compressIfLarge(this, photoPath, position)) {
                        // When compressIfLarge returns false, the path and position are posted on
                        // AppBus as an untyped Pair.
                        Pair photo = new Pair<>(photoPath, position);
                        AppBus.getInstance().post(photo);
                    }
                    finish();
                    ActivityStack.getInstance().finishActivity(AlbumCameraActivity.class);
                    // The scanner is created once and connected after both pages are told to
                    // finish. onMediaScannerConnected then scans the key_path file.
                    if (scanner == null) {
                        scanner = new PhotoScannerConnection(this, this);
                    }
                    scanner.connect();
                    break;
            }
        }
    }

    /**
     * 重拍 删除并刷新媒体库
     */
    private void deleteAndRescan() {
        String path = getIntent().getStringExtra("key_path");
        File targetFile = new File(path);
        if (targetFile.exists()) {
            targetFile.delete();
        }
        //刷新媒体库
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //扫描单个文件
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            // The path is scanned after the delete so the media library learns the file is gone.
            // Before KitKat, a media-mounted broadcast rescans the whole external storage instead.
            intent.setData(Uri.fromFile(new File(path)));
            sendBroadcast(intent);
        } else {
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
                    .parse("file://" + Environment.getExternalStorageDirectory())));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects the scanner whether or not its scan has finished.
        if (scanner != null) {
            scanner.disconnect();
            scanner = null;
        }
    }

    @Override
    public void onMediaScannerConnected() {
        // scanner is assigned before connect is called, so it is not null here. The MIME type
        // given is image/png.
        scanner.scanFile(getIntent().getStringExtra("key_path"), "image/png");
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Each connection does one scan: it is closed as soon as the file is done.
        if (scanner != null) {
            scanner.disconnect();
        }
    }

    private static class PhotoScannerConnection extends MediaScannerConnection {

        private Context context;
        private MediaScannerConnectionClient client;

        public PhotoScannerConnection(PhotoPreviewActivity context, MediaScannerConnectionClient client) {
            super(context, client);
            this.context = context;
            this.client = client;
        }

        @Override
        public void disconnect() {
            super.disconnect();
            // Drops the held context and client on disconnect, so this subclass keeps no reference
            // to the activity afterwards.
            context = null;
            client = null;
        }
    }
}
