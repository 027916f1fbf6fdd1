package com.gallatra.module_logger.logger;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its log folders ("log", "appzip", ...): under the app's external files
 * directory when there is one, else under its internal files directory. _init_ remembers the
 * application and creates the main log folder.
 */
public final class LogDirResolver {
    private static volatile Context appContext;

    private LogDirResolver() {
    }

    public static void _init_(Application application) {
        appContext = application.getApplicationContext();
        resolveDir(appContext, Cons.Companion.getLOG_FILE_DIR());
    }

    /** Path of the folder {@code name}, created if missing; null when it cannot be created. */
    public static String getDirPath(Context context, String name) {
        Context ctx = context != null ? context : appContext;
        if (ctx == null) {
            return null;
        }
        File base = ctx.getExternalFilesDir(null);
        if (base == null) {
            base = ctx.getFilesDir();
        }
        File dir = new File(base, name);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    /** Like getDirPath, but falls back to the internal files directory instead of null. */
    public static String resolveDir(Context context, String name) {
        String path = getDirPath(context, name);
        if (path != null) {
            return path;
        }
        Context ctx = context != null ? context : appContext;
        File dir = new File(ctx.getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
