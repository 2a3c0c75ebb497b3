/*
 * Shows device photos in a staggered grid grouped by directory. A title-bar dropdown picks the
 * directory and the right button confirms the selection. Directories load asynchronously into one
 * list shared by the photo and directory adapters, so both refresh from the same data. On confirm,
 * a large file goes to the compression service; otherwise the path, after renaming a name made
 * only of Chinese characters, is posted on AppBus as a (path, position) pair. In both cases the
 * activity finishes. Image loading pauses on fast scrolls and resumes when scrolling slows or
 * stops.
 */
package com.dormetia.lianfutong.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dormetia.lianfutong.R;
import com.dormetia.lianfutong.base.DormetiaFragment;
import com.dormetia.lianfutong.model.AppBus;
import com.dormetia.lianfutong.model.Photo;
import com.dormetia.lianfutong.model.PhotoDirectory;
import com.dormetia.lianfutong.utils.FileUtils;
import com.dormetia.lianfutong.utils.ValidationUtils;
import com.dormetia.lianfutong.utils.image.ImageLoader;
import com.dormetia.lianfutong.utils.weight.CustomTitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AlbumFragment extends DormetiaFragment implements View.OnClickListener, AdapterView.OnItemClickListener, DirectoryCallback {

  /**
   * Copied from the host activity in onViewCreated and sent with the result so the receiver knows
   * which slot it fills.
   */
  private int initialPosition;
  /**
   * Vertical scroll distance per callback, in pixels, above which image loading pauses.
   */
  private int scrollThreshold = 30;
  @BindView(R.id.id_title_bar)
  CustomTitleBar mTitleBar;
  @BindView(R.id.rv_photos)
  RecyclerView mRecyclerView;

  private DirectoryAdapter directoryAdapter;
  private PhotoAdapter photoAdapter;
  private ListPopupWindow directoryPopup;
  /**
   * The same instance is given to both adapters; onDirectoriesLoaded refills it in place so the
   * adapters keep seeing current data.
   */
  private List<PhotoDirectory> directories;
  private PhotoFileHelper photoHelper;
  /**
   * The number of grid columns, read from arguments with 3 as the default.
   */
  int column;

  public static AlbumFragment newInstance(int column, int count) {
    Bundle BUNDLE = new Bundle();
    BUNDLE.putInt("column", column);
    BUNDLE.putInt("count", count);

    AlbumFragment fragment = new AlbumFragment();
    fragment.setArguments(BUNDLE);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance across configuration changes, so the loaded directories and adapters
    // survive rotation.
    setRetainInstance(true);
    directories = new ArrayList<>();

    column = getArguments().getInt("column", 3);
    photoAdapter = new PhotoAdapter(getActivity(), directories, column);
    // The grid shows no camera entry.
    photoAdapter.setCameraItemEnabled(false);
    photoAdapter.setSelectable(false);

    Bundle bundle = new Bundle();
    // GIF images are excluded from loading.
    bundle.putBoolean("extra_show_gif", false);
    PhotoDirectoryLoader.loadDirectories(getActivity(), bundle, this);

    photoHelper = new PhotoFileHelper(getActivity());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_album;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The cast requires AlbumCameraActivity as host; any other host throws ClassCastException.
    initialPosition = ((AlbumCameraActivity)getActivity()).getInitialPosition();
    //标题栏右侧按钮点击事件
    mTitleBar.setOnRightButtonClickListener(this);
    //标题栏中间右侧图片
    mTitleBar.setTitleDrawableRight(R.drawable.icon_arrow_down_selected);
    //标题栏中间点击事件
    mTitleBar.setTitleOnClickListener(this);

    StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(column, StaggeredGridLayoutManager.VERTICAL);
    // 2 is GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS, which lets the manager move items between spans
    // to close gaps.
    manager.setGapStrategy(2);
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.setAdapter(photoAdapter);

    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // For example, dy 45 exceeds 30 and pauses loading, while dy 10 resumes it.
        if (Math.abs(dy) > AlbumFragment.this.scrollThreshold) {
          if (AlbumFragment.this.getActivity() != null) {
            ImageLoader.pause(AlbumFragment.this.getActivity());
          }
        } else {
          AlbumFragment.this.loadImagesIfIdle();
        }
      }

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // 0 is SCROLL_STATE_IDLE, so loading resumes once scrolling stops.
        if (newState == 0) {
          AlbumFragment.this.loadImagesIfIdle();
        }

      }
    });

    directoryAdapter = new DirectoryAdapter(getActivity(), directories);
    directoryPopup = new ListPopupWindow(getActivity());
    // -1 is MATCH_PARENT, so the dropdown spans the full width under the title bar.
    directoryPopup.setWidth(-1);
    directoryPopup.setAnchorView(mTitleBar);
    directoryPopup.setAdapter(directoryAdapter);
    directoryPopup.setModal(true);
    directoryPopup.setDropDownGravity(Gravity.BOTTOM);
    directoryPopup.setOnItemClickListener(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // On request code 1 with RESULT_OK, the file at photoHelper's path is scanned, prepended to
    // the first directory with path.hashCode() as its id, and made its cover. Nothing is added
    // while no directories are loaded.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      if (photoHelper == null) {
        photoHelper = new PhotoFileHelper(getActivity());
      }
      photoHelper.notifyMediaScanner();
      if (directories.size() > 0) {
        String path = photoHelper.getPhotoPath();
        PhotoDirectory directory = directories.get(0);
        directory.getPhotos().add(0, new Photo(path.hashCode(), path));
        directory.setCoverPath(path);
        photoAdapter.notifyDataSetChanged();
      }
    }

  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Keeps the pending photo path through state saving so a later result can still find it.
    photoHelper.savePhotoPath(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    photoHelper.restorePhotoPath(savedInstanceState);
    super.onViewStateRestored(savedInstanceState);
  }

  /**
   * Shows at most four rows. For example, six directories give a height of 4 × item height, and
   * two give 2 × item height.
   */
  public void updateDirectoryHeight() {
    if (directoryAdapter != null) {
      int count = directoryAdapter.getCount();
      count = count < 4 ? count : 4;
      if (directoryPopup != null) {
        directoryPopup.setHeight(count * getResources().getDimensionPixelOffset(R.dimen.__picker_item_directory_height));
      }

    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    if (directories != null) {
      // Empties each directory's lists before dropping the shared list.
      for (PhotoDirectory directory : directories) {
        directory.getPhotoPaths().clear();
        directory.getPhotos().clear();
        directory.setPhotos(null);
      }
      directories.clear();
      directories = null;
    }
  }

  private void loadImagesIfIdle() {
    // Resumes only while the fragment is alive and attached, since a scroll callback can arrive
    // after detachment.
    if (LifecycleUtils.isFragmentAlive(this) && getActivity() != null) {
      ImageLoader.resume(getActivity());
    }
  }

  @Override
  public void onDirectoriesLoaded(List<PhotoDirectory> directories ) {
    // clear plus addAll keeps the list instance the adapters hold; assigning a new list would
    // leave them showing stale data.
    this.directories.clear();
    this.directories.addAll(directories);
    photoAdapter.notifyDataSetChanged();
    directoryAdapter.notifyDataSetChanged();
    updateDirectoryHeight();
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    switch (v.getId()) {
      case R.id.title_name:
        if (directoryPopup.isShowing()) {
          directoryPopup.dismiss();
        } else {
          // The popup is not shown while the activity is finishing, which keeps it from attaching
          // a window to a closing activity.
          if (!getActivity().isFinishing()) {
            updateDirectoryHeight();
            directoryPopup.show();
          }
        }
        break;
      case R.id.tv_right:
        if (getActivity() != null) {

          String selectedPath = photoAdapter.getSelectedPath();

          // With nothing selected the screen just closes and nothing is posted.
          if(TextUtils.isEmpty(selectedPath)) {
            getActivity().finish();

            return;
          }

          //进行图片压缩
          File selectedFile = new File(selectedPath);
          // A large file is posted compressed by the service, so nothing is posted here.
          if (AlbumCameraActivity.compressIfLarge(getActivity(), selectedPath, initialPosition)) {
            getActivity().finish();
            return;
          }
          //修改名字
          if (ValidationUtils.isChineseOnly(selectedFile.getName())) {
            // Names made only of Chinese characters are renamed to "dls" plus the current time in
            // milliseconds, and the renamed file is posted.
            String newName = "dls" + System.currentTimeMillis();
            // If the rename fails, the original path is posted unchanged.
            if (FileUtils.renameFile(selectedFile.getPath(), selectedFile.getName(), newName)) {
              selectedPath = new File(selectedFile.getParent(), newName).getPath();
            }
          }


          // finish() does not end this method, so the pair below is still posted.
          getActivity().finish();

          /** 传递选择结果*/
          Pair<String, Integer> pair = Pair.create(selectedPath, initialPosition);
          // The subscriber receives the path together with the slot position set by the host.
          AppBus.getInstance().post(pair);
        }
        break;

    }
  }

  @Override
  @Instrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    VdsAgent.onItemClick(this, parent, view, position, id);
    directoryPopup.dismiss();
    // The clicked index in directories chooses which directory the grid shows.
    photoAdapter.setCurrentDirectory(position);
    photoAdapter.notifyDataSetChanged();
  }
}
