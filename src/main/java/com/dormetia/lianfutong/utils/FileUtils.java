package com.dormetia.lianfutong.utils;

import java.io.File;

/**
 * Plain file checks and renames.
 */
public class FileUtils {

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Renames the file at path, named oldName, to newName in the same folder, keeping the
     * extension of oldName. True when it worked.
     */
    public static boolean renameFile(String path, String oldName, String newName) {
        File file = new File(path);
        int dot = oldName.lastIndexOf('.');
        String extension = dot < 0 ? "" : oldName.substring(dot);
        return file.renameTo(new File(file.getParentFile(), newName + extension));
    }
}
