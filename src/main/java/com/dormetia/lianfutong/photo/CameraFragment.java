/*
 * Full-screen camera page. On each start it opens the shared CameraHelper camera on the
 * application thread pool, while the surface callback waits on a one-shot latch until the open has
 * succeeded or failed and only then starts the preview. The shutter view asks CameraHelper for a
 * picture, and a saved file path goes to PhotoPreviewActivity together with the host's initial
 * position. The fragment is CameraHelper's listener from layout creation until onDestroyView,
 * which releases the camera and clears the listener; the surface being destroyed also releases the
 * camera.
 */
package com.dormetia.lianfutong.photo;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.DormetiaApplication;
import com.dormetia.lianfutong.base.DormetiaFragment;
import com.dormetia.lianfutong.utils.CameraHelper;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.ScreenUtils;
import com.dormetia.lianfutong.utils.ToastUtils;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

import java.util.concurrent.CountDownLatch;

public class CameraFragment extends DormetiaFragment implements SurfaceHolder.Callback, CameraHelper.OpenCallback, CameraHelper.PhotoCaptureListener {

    @BindView(R.id.id_surface_view)
    SurfaceView mSurfaceView;
    @BindView(R.id.id_title_bar)
    CustomTitleBar mTitleBar;
    @BindView(R.id.id_view_bg)
    View mBgView;
    @BindView(R.id.id_tv_shoot_prompt)
    TextView mTvPrompt;

    private int screenWidth;
    private int screenHeight;
    private Runnable registerTask;
    /**
     * A fresh count-of-one latch replaces this on every onStart, so a restarted fragment waits for
     * the new open rather than a past one.
     */
    private CountDownLatch cameraReadyLatch;

    @Override
    protected int getLayoutId() {
        // Registers this fragment as the capture listener whenever the layout id is requested, so
        // onSuccess and onError receive CameraHelper's results.
        CameraHelper.getInstance().setListener(this);
        return R.layout.fragment_camera;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        int bg = getArguments().getInt("key_bg");
        int title = getArguments().getInt("key_title");
        // Both 0 and -1 mean no title resource was given, and the title is then left as the layout
        // sets it.
        if (title != -1 && title != 0) {
            mTitleBar.setTitle(getString(title));
        }
        // The same 0 or -1 rule applies to the background. Without a background resource the
        // shooting prompt is hidden as well.
        if (bg != -1 && bg != 0) {
            mBgView.setBackgroundResource(bg);
        } else {
            mTvPrompt.setVisibility(View.GONE);
        }
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.addCallback(this);
        // Below API 16 the holder type is set to push buffers. Newer platform versions ignore this
        // setting.
        if (Build.VERSION.SDK_INT < 16) {
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mSurfaceView != null) {
            mSurfaceView = null;
        }
        // The camera is released here as well as in surfaceDestroyed, and then this fragment is
        // dropped as CameraHelper's listener.
        CameraHelper.getInstance().release();
        CameraHelper.getInstance().setListener(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The open task is built once and reused. Each onStart queues it again on
        // DormetiaApplication.threadPool instead of running the open inline.
        if (registerTask == null) {
            registerTask = new Runnable() {
                @Override
                public void run() {
                    CameraHelper.getInstance().open(CameraFragment.this);
                }
            };
        }
        // The latch must exist before the task is queued, because onOpened or onOpenFailed may
        // count it down as soon as the open finishes.
        cameraReadyLatch = new CountDownLatch(1);
        DormetiaApplication.threadPool.execute(registerTask);
    }

    /**
     * @param bg    提示信息背景
     * @param title 标题资源Id
     * @return CameraFragment
     */
    public static CameraFragment newInstance(int bg, int title) {
        // Pass 0 or -1 for either argument to leave that part out, as onViewCreated checks both
        // values.
        Bundle bundle = new Bundle();
        bundle.putInt("key_bg", bg);
        bundle.putInt("key_title", title);
        CameraFragment fragment = new CameraFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onOpened() {
        // Lets a waiting surfaceCreated go on to start the preview.
        cameraReadyLatch.countDown();
    }

    @Override
    public void onOpenFailed() {
        // Releases surfaceCreated too; with no open camera startPreview does nothing.
        cameraReadyLatch.countDown();
        // getActivity is null once the fragment is detached, and then the toast is skipped.
        // runOnUiThread puts the toast on the main thread, whichever thread reports the failure.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showShort(getActivity(), "打开相机失败，请检查是否其他程序占用");
                }
            });
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Blocks here until onOpened or onOpenFailed counts down, so startPreview has an open
            // camera if there is one. An interrupt is only printed, and the preview is still
            // attempted.
            cameraReadyLatch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The aspect ratio is passed as height over width; for example, a 1920 by 1080 screen
        // gives about 1.78.
        CameraHelper.getInstance().startPreview(holder, screenHeight * 1f / screenWidth);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CameraHelper.getInstance().release();
    }

    @OnClick(R.id.id_view_shoot)
    public void shoot(View v) {
        // Taps that ClickFilter counts as double clicks are dropped, so one tap takes one picture.
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), v)) {
            CameraHelper.getInstance().takePicture();
        }
    }

    @Override
    public void onSuccess(String filePath) {
        if (getActivity() != null) {
            // The host activity must be an AlbumCameraActivity, or this cast throws
            // ClassCastException.
            final AlbumCameraActivity activity = (AlbumCameraActivity) getActivity();
            Intent intent = new Intent(getActivity(), PhotoPreviewActivity.class);
            // key_path and key_position are the extras that PhotoPreviewActivity reads to show the
            // photo and to report its position.
            intent.putExtra("key_path", filePath);
            intent.putExtra("key_position", activity.getInitialPosition());
            startActivity(intent);
        }
    }

    @Override
    public void onError(Exception e) {
        if (getActivity() != null) {
            // Only a short toast is shown; the exception itself is not logged.
            ToastUtils.showShort(getActivity(), "图片保存失败");
        }
    }
}
