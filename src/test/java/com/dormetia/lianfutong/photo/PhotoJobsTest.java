/*
 * Drives `AlbumCameraActivity` through its album and camera paths, collecting what reaches
 * `AppBus`. `MediaStoreImages` answers the media store queries from the static ROWS list, which
 * `pickFromAlbum` clears and refills with one row before opening the album. `Results` is
 * registered on the bus before each test and unregistered after, so each test only sees its own
 * pairs. A large photo reaches the bus only after the test runs `CompressBitmapService` by hand. A
 * small one is posted directly, and the camera path passes through `PhotoPreviewActivity`.
 */
package com.dormetia.lianfutong.photo;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.testing.AppSteps;
import com.dormetia.lianfutong.utils.image.CompressBitmapService;
import com.squareup.otto.Subscribe;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSurfaceView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking a photo: from the album (loaded from the media store through the loader), with a large
 * file compressed, and from the camera through the preview. Each ends with (path, position) on the
 * app bus, which the screens that asked for the photo listen to.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoJobsTest {

    /** The media store's image table, as the loader queries it. */
    public static class MediaStoreImages extends ContentProvider {

        /**
         * The list is static and shared across tests, so `pickFromAlbum` clears it before adding
         * its row.
         */
        static final List<Object[]> ROWS = new ArrayList<>();
        /**
         * Each row array holds its values in this column order, so a column's index here is its
         * index in the row.
         */
        static final String[] COLUMNS = {"_id", "bucket_id", "bucket_display_name", "_data", "_size", "date_added"};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes the caller's projection, and each value is picked by its name's
            // index in COLUMNS, so every projected column must be one of COLUMNS. Selection,
            // arguments and sort order are ignored: every row is returned.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row[java.util.Arrays.asList(COLUMNS).indexOf(projection[i])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The tests only read from this provider, so the remaining methods return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public static class Results {
        final List<Pair<String, Integer>> pairs = new ArrayList<>();

        /**
         * Otto delivers to this method every Pair posted on `AppBus` while the object is
         * registered.
         */
        @Subscribe
        public void onPhoto(Pair<String, Integer> pair) {
            pairs.add(pair);
        }
    }

    private final Results results = new Results();

    @Before
    public void setUp() {
        // Registering in `setUp` and unregistering in `tearDown` keeps this test's collector from
        // receiving the pairs of later tests.
        AppBus.getInstance().register(results);
    }

    @After
    public void tearDown() {
        AppBus.getInstance().unregister(results);
    }

    @Test
    public void picksALargeAlbumPhotoThatIsCompressed() throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        assertTrue(camera.mkdirs() || camera.isDirectory());
        File large = new File(camera, "large.jpg");
        // Random colour per pixel compresses poorly as JPEG, so a 1600×1200 image exceeds the 500
        // KB asserted below. The fixed seed 7 makes the file the same in every run.
        BufferedImage image = new BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(7);
        for (int x = 0; x < 1600; x++) {
            for (int y = 0; y < 1200; y++) {
                image.setRGB(x, y, random.nextInt(0xFFFFFF));
            }
        }
        ImageIO.write(image, "jpg", large);
        assertTrue(large.length() > 500 * 1024);
        pickFromAlbum(large);
        Intent compress = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CompressBitmapService.class.getName(), compress.getComponent().getClassName());
        assertEquals(large.getPath(), compress.getStringExtra("key_path"));
        // Position 3 is the key_position that `pickFromAlbum` passed in.
        assertEquals(3, compress.getIntExtra("key_position", 0));
        // Only the compressed copy is handed on, by the service.
        assertTrue(results.pairs.isEmpty());

        // The service is built and given one start command by hand. Its post of the compressed
        // copy is then awaited for up to 5 s.
        Robolectric.buildService(CompressBitmapService.class, compress).create().startCommand(0, 1);
        assertTrue(AppSteps.idleUntil(5000, () -> results.pairs.size() == 1));
        File compressed = new File(results.pairs.get(0).first);
        assertNotEquals(large.getPath(), compressed.getPath());
        // The posted file is a separate, non-empty copy smaller than the original.
        assertTrue(compressed.length() > 0 && compressed.length() < large.length());
        assertEquals(3, (int) results.pairs.get(0).second);
    }

    @Test
    public void picksASmallAlbumPhotoNamedInChineseUnderItsNewName() throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        assertTrue(camera.mkdirs() || camera.isDirectory());
        // A name in Chinese with no extension. The pair that arrives names a different file whose
        // name begins with "dls".
        File chinese = new File(camera, "门头照");
        // At 40×30 the file is small, so the pair is posted directly and is already there when
        // `pickFromAlbum` returns.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", chinese);
        pickFromAlbum(chinese);

        assertEquals(1, results.pairs.size());
        File posted = new File(results.pairs.get(0).first);
        assertTrue(posted.getName().startsWith("dls"));
        assertTrue(posted.isFile());
        assertEquals(3, (int) results.pairs.get(0).second);
    }

    /** Opens the album on the one photo, picks it for position 3 and confirms. */
    private static void pickFromAlbum(File photo) {
        MediaStoreImages.ROWS.clear();
        // The values follow COLUMNS: id 1, bucket "b1" named "Camera", the file path, its size as
        // int, and date_added 1000.
        MediaStoreImages.ROWS.add(new Object[]{1, "b1", "Camera", photo.getPath(), (int) photo.length(), 1000L});
        // Registering under `MediaStore.AUTHORITY` sends the loader's media store queries to
        // `MediaStoreImages`.
        Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumCameraActivity.class)
                .putExtra("key_position", 3).putExtra("key_title", -1).putExtra("key_bg", -1);
        ActivityController<AlbumCameraActivity> controller = Robolectric.buildActivity(AlbumCameraActivity.class, intent).setup();
        AlbumCameraActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.rv_photos);
        // The loader fills the grid asynchronously, and rows become children only after a layout,
        // so the grid is laid out again on each poll until one row shows.
        assertTrue(AppSteps.idleUntil(5000, () -> {
            AppSteps.layout(grid);
            return grid.getChildCount() == 1;
        }));
        // Tapping the photo selects it, and tv_right confirms the choice, which finishes the
        // activity.
        grid.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        AppSteps.idle();
        activity.findViewById(R.id.tv_right).performClick();
        AppSteps.idle();

        assertTrue(activity.isFinishing());
        // Drives the activity to destroyed, so it doesn't outlive this helper.
        controller.pause().stop().destroy();
    }

    @Test
    public void takesAPhotoWithTheCameraAndAppliesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumCameraActivity.class)
                .putExtra("key_position", 2).putExtra("key_title", -1).putExtra("key_bg", -1);
        AlbumCameraActivity activity = Robolectric.buildActivity(AlbumCameraActivity.class, intent).setup().get();
        // Switches from the album to the camera view.
        activity.findViewById(R.id.id_tv_camera).performClick();
        AppSteps.idle();
        SurfaceView surface = activity.findViewById(R.id.id_surface_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The surface waits for the camera, which opens on the app's thread pool.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            // The fake holder never calls its callbacks by itself, so the test announces the
            // surface to every registered callback.
            callback.surfaceCreated(holder);
        }
        // The shot starts `PhotoPreviewActivity` with the saved file's path in key_path.
        activity.findViewById(R.id.id_view_shoot).performClick();
        AppSteps.idle();

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        String path = preview.getStringExtra("key_path");
        assertTrue(new File(path).isFile());
        PhotoPreviewActivity previewActivity = Robolectric.buildActivity(PhotoPreviewActivity.class, preview).setup().get();
        previewActivity.findViewById(R.id.id_tv_apply).performClick();
        AppSteps.idle();

        assertEquals(1, results.pairs.size());
        // `Pair` compares both members, so this checks the shot's path and position 2 together.
        assertEquals(Pair.create(path, 2), results.pairs.get(0));
        assertTrue(previewActivity.isFinishing());
        assertTrue(activity.isFinishing());
    }
}
