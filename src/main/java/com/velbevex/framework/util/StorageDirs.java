/*
 * Builds directory paths under the application's external cache directory from an optional global
 * prefix plus a sub-directory name. The space-checking variant refuses to give a path when the
 * volume is nearly full.
 */
package com.velbevex.framework.util;

import android.app.Application;

import com.velbevex.framework.AppEnvironment;

import java.io.File;

/**
 * Directories under the app's external cache directory, as paths ending in '/'. The caller
 * creates them.
 */
public final class StorageDirs {

    /**
     * Free space below this makes getExternalDirIfSpace give null.
     */
    private static final long MIN_FREE_BYTES = 10L * 1024 * 1024;

    /**
     * Inserted between the base path and subDir with no separator of its own, so a prefix meant as
     * a folder must end in a slash.
     */
    private static String dirSuffix = "";

    private StorageDirs() {}

    private static File baseDir() {
        Application application = AppEnvironment.getApplication();
        // Before the application is available, or while external storage is unavailable, this is
        // null and every getter returns null.
        return application == null ? null : application.getExternalCacheDir();
    }

    public static void setDirSuffix(String suffix) {
        dirSuffix = suffix;
    }

    /**
     * @return null when there is no external storage
     */
    public static String getExternalDir(String subDir) {
        File base = baseDir();
        if (base == null) {
            return null;
        }
        String dir = base.getAbsolutePath() + "/" + dirSuffix + subDir;
        // E.g. base /x/cache, suffix "a/" and subDir "img" give /x/cache/a/img/. A subDir that
        // already ends in a slash is not given a second one.
        return dir.endsWith("/") ? dir : dir + "/";
    }

    /**
     * @return null when there is no external storage or too little free space on it
     */
    public static String getExternalDirIfSpace(String subDir) {
        File base = baseDir();
        // Free space is measured on the base directory's volume, and the test is inclusive:
        // exactly the minimum passes.
        return base != null && base.getUsableSpace() >= MIN_FREE_BYTES ? getExternalDir(subDir) : null;
    }
}
