/*
 * Downloads an update package through the system DownloadManager into the public Downloads
 * directory, then launches the package installer on it. The first start command with an intent
 * carries the URL and file name, enqueues the download and registers a completion receiver; later
 * starts go straight to the superclass. When the completion broadcast arrives the service queries
 * its own download id, installs on success, and stops itself on failure or after handing off the
 * installer.
 */
package com.dormetia.lianfutong.utils.version;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.dormetia.lianfutong.utils.LogUtils;

import java.io.File;

public class VersionUpdateService extends Service {

    private DownloadManager downloadManager;

    private long downloadId;

    private String fileName;

    /**
     * Any completion broadcast triggers a query, but the query filters by this service's
     * downloadId, so only this download's status is acted on.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.logLong("intent : " + (intent == null ? "null" : intent.getAction()));
            queryDownloadStatus();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {

        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int result;

        // downloadManager doubles as a started flag: once startDownload sets it, later start
        // commands do not enqueue a second download.
        if (intent != null && downloadManager == null) {
            String url = intent.getStringExtra("versionUrl");
            fileName = intent.getStringExtra("versionName");

            startDownload(url, fileName);

            result = super.onStartCommand(intent, flags, startId);
        } else {
            result = super.onStartCommand(intent, flags, startId);
        }

        return result;
    }

    /**
     * 开始下载
     *
     * @param url      下载网址
     * @param fileName 下载的文件名称
     */
    private void startDownload(String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedOverRoaming(false);// 不允许漫游

        //在通知栏中显示，默认就是显示的
        String mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap
                .getFileExtensionFromUrl(url));
        request.setMimeType(mimeString);
        request.setNotificationVisibility(DownloadManager.Request
                .VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);

        //sdcard的目录下的download文件夹
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(dir, fileName);
        // An old file of the same name is removed so the success path, which rebuilds the location
        // from fileName, points at the new download.
        if (file.exists()) {
            file.delete();
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);

        // The receiver is registered only after enqueueing and is unregistered in onDestroy.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager
                .ACTION_DOWNLOAD_COMPLETE));
    }

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // If the id is no longer known the cursor is empty and nothing happens besides closing it.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    LogUtils.logLong(">>>下载暂停");
                    break;
                case DownloadManager.STATUS_PENDING:
                    LogUtils.logLong(">>>下载延迟");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    LogUtils.logLong(">>>正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    LogUtils.logLong(">>>下载完成");
                    // 下载完毕后，重新获得下载的安装包的地址
                    String path = Environment.getExternalStoragePublicDirectory(Environment
                            .DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + fileName;
                    installApk(new File(path));
                    break;
                case DownloadManager.STATUS_FAILED:
                    LogUtils.logLong(">>>下载失败");
                    stopSelf();
                    break;
            }
        }
        c.close();
    }

    protected void installApk(File file) {
        if(!file.exists())
        {
            stopSelf();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);

        Uri data;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ) {
            // starting an activity from a service needs a new task
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            data = FileProvider.getUriForFile(VersionUpdateService.this, VersionUpdateService.this.getPackageName() + ".fileProvider", file);
        } else {
            data = Uri.parse("file://" + file.toString());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // 这里设置类型为apk，安卓中各种类型被定义为MIME类型
        // 我们的的软件是以apk方式发布的，所以类型定义为apk类型
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        startActivity(intent);
        // Stopping after the hand-off leads to onDestroy, which unregisters the receiver.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(downloadReceiver);
    }
}
