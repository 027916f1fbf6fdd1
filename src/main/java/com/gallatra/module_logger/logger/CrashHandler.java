package com.gallatra.module_logger.logger;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Process-wide uncaught-exception handler: appends the stack trace to the crash log
 * (Cons.LOG_CRASH_FILE_NAME in the log folder), tells the registered callback, then hands the
 * exception to the handler that was installed before (so the process still ends as usual).
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /** Told about every uncaught exception before the previous handler runs. */
    public interface UnCaughtCallBack {
        void onUnCaught(Thread thread, Throwable e);
    }

    private static final CrashHandler INSTANCE = new CrashHandler();
    private static volatile UnCaughtCallBack callBack;
    private Thread.UncaughtExceptionHandler previous;

    private CrashHandler() {
    }

    /** Installs the handler once; later calls do nothing. */
    public static synchronized void setCustomCrashHandler() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current == INSTANCE) {
            return;
        }
        INSTANCE.previous = current;
        Thread.setDefaultUncaughtExceptionHandler(INSTANCE);
    }

    public static void setUnCaughtCallBack(UnCaughtCallBack cb) {
        callBack = cb;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            writeCrashLog(thread, e);
            UnCaughtCallBack cb = callBack;
            if (cb != null) {
                cb.onUnCaught(thread, e);
            }
        } catch (Throwable ignored) {
            // reporting must never hide the original crash
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }

    private static void writeCrashLog(Thread thread, Throwable e) throws Exception {
        String dir = LogDirResolver.getDirPath(null, Cons.Companion.getLOG_FILE_DIR());
        if (dir == null) {
            return;
        }
        try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, Cons.LOG_CRASH_FILE_NAME), true))) {
            out.println("---- " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date())
                    + " thread " + thread.getName());
            e.printStackTrace(out);
        }
    }
}
