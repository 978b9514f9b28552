/*
 * Holds the Application and an enabled flag for static access. On init it also passes a storage
 * directory suffix to StorageDirs, normalised to end with a slash.
 */
package com.velbevex.framework;

import android.app.Application;

import com.google.common.base.Strings;
import com.velbevex.framework.util.StorageDirs;

public final class AppEnvironment {

    private static Application application;

    private static boolean enabled = true;

    public static void init(Application application, String dirSuffix) {
        AppEnvironment.application = application;
        // A null or empty suffix leaves StorageDirs untouched; "cache" is passed on as "cache/".
        if (!Strings.isNullOrEmpty(dirSuffix)) {
            if (!dirSuffix.endsWith("/")) {
                dirSuffix += "/";
            }
            StorageDirs.setDirSuffix(dirSuffix);
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static Application getApplication() {
        return application;
    }

}
