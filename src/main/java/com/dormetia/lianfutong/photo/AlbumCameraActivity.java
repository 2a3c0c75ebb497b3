/*
 * Hosts an album picker and a camera screen in one container, switched by two tab labels. onCreate
 * creates the album fragment once, or takes the one the fragment manager already holds after
 * recreation. The camera fragment is built on the first camera tap, using title and background ids
 * from the intent. The target slot position from the intent is exposed to the fragments, and
 * compressIfLarge sends large picked files to a compression service.
 */
package com.dormetia.lianfutong.photo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.BaseActivity;
import com.dormetia.lianfutong.utils.ClickFilter;
import com.dormetia.lianfutong.utils.FragmentUtils;
import com.dormetia.lianfutong.utils.StatusBarUtils;
import com.dormetia.lianfutong.utils.image.CompressBitmapService;

import java.io.File;

public class AlbumCameraActivity extends BaseActivity {

    /**
     * albumFragment is non-null after onCreate; cameraFragment stays null until the first camera
     * tap.
     */
    private Fragment albumFragment;
    private Fragment cameraFragment;
    /**
     * The target slot index from the "key_position" extra, 0 when absent.
     */
    private int initialPosition;

    @BindView(R.id.id_tv_album)
    TextView mTvAlbum;
    @BindView(R.id.id_tv_camera)
    TextView mTvCamera;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album_camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A white status bar matches the album tab; the camera tab turns it black.
        StatusBarUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, android.R.color.white), 1.0f);
        // A fragment already present in id_content is reused rather than adding a second one on
        // top.
        albumFragment = getSupportFragmentManager().findFragmentById(R.id.id_content);
        if (albumFragment == null) {
            albumFragment = AlbumFragment.newInstance(3, 4);
            FragmentUtils.addFragment(getSupportFragmentManager(), albumFragment, R.id.id_content);

        }
        //从intent获取设置图片的position
        initialPosition = getIntent().getIntExtra("key_position", 0);
    }


    @OnClick({R.id.id_tv_album, R.id.id_tv_camera})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // A repeat tap that ClickFilter flags as a double click is ignored, so a quick double tap
        // cannot switch twice.
        if (!ClickFilter.getInstance().isDoubleClick(getClass().getName(), view)) {
            switch (view.getId()) {
                case R.id.id_tv_album: {
                    StatusBarUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, android.R.color.white), 1.0f);
                    mTvAlbum.setTextColor(ContextCompat.getColor(this, R.color.gray_444));
                    mTvCamera.setTextColor(ContextCompat.getColor(this, R.color.gray_666));
                    // Until the camera has been opened, the album is already showing and there is
                    // nothing to switch from.
                    if (cameraFragment != null) {
                        FragmentUtils.switchFragment(getSupportFragmentManager(), cameraFragment, albumFragment);
                    }
                }
                break;
                case R.id.id_tv_camera: {
                    StatusBarUtils.setStatusBarColor(getWindow(), ContextCompat.getColor(this, android.R.color.black), 1.0f);

                    mTvAlbum.setTextColor(ContextCompat.getColor(this, R.color.gray_666));
                    mTvCamera.setTextColor(ContextCompat.getColor(this, R.color.gray_444));

                    // Both extras are -1 when absent and go unchanged to
                    // CameraFragment.newInstance.
                    int key_title = getIntent().getIntExtra("key_title", -1);
                    int key_bg = getIntent().getIntExtra("key_bg", -1);
                    if (cameraFragment == null) {
                        cameraFragment = CameraFragment.newInstance(key_bg, key_title);
                    }
                    // The first camera tap adds the fragment to id_content; later taps find it
                    // added and only switch visibility.
                    if (cameraFragment.isAdded()) {
                        FragmentUtils.switchFragment(getSupportFragmentManager(), albumFragment, cameraFragment);
                    } else {
                        FragmentUtils.switchFragmentAndAdd(getSupportFragmentManager(), albumFragment, cameraFragment, R.id.id_content);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }

    /**
     * AlbumFragment reads this in onViewCreated to tag its result with the slot.
     */
    public int getInitialPosition() {
        return initialPosition;
    }

    /**
     * A picked file over 500 KB (512,000 bytes), from the album or the camera, is sent to
     * CompressBitmapService with the target slot position, and the service posts the compressed
     * path. Returns false for a smaller file, which the caller posts itself.
     */
    static boolean compressIfLarge(Context context, String path, int position) {
        // For example, a 600,000-byte file starts the service and returns true, while a file of
        // exactly 512,000 bytes returns false. File.length() gives 0 for a missing file, so a
        // missing file also returns false.
        if (new File(path).length() <= 500 * 1024) {
            return false;
        }
        // The service receives the path as "key_path" and the slot as "key_position".
        Intent intent = new Intent(context, CompressBitmapService.class);
        intent.putExtra("key_path", path);
        intent.putExtra("key_position", position);
        context.startService(intent);
        return true;
    }

}
