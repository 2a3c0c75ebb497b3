package com.dormetia.lianfutong.photo;

import com.dormetia.lianfutong.model.PhotoDirectory;

import java.util.List;

/**
 * Receives the loaded image directories
 */

public interface DirectoryCallback {

    /**
     * Called from onLoadFinished with the all-photos entry at index 0 and one entry per non-empty
     * bucket.
     */
    void onDirectoriesLoaded(List<PhotoDirectory> directories);
}
