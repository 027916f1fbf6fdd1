/*
 * Joins its arguments into one line and writes it to the Android log under one tag at the level of
 * the method called; Logger forwards to write with the same levels. Writing stops while
 * openLog(false) is in force.
 */
package v3;

import android.util.Log;

/**
 * The app's logger: static calls that write to the Android log under one tag. The short names
 * (d, i, w, e, f, b, a) are levels as their long forms; logging can be switched off with openLog.
 */
public final class Logger2 {
    static final String TAG = "Hjt";
    /**
     * Volatile, so a switch made on one thread is seen by logging on others.
     */
    private static volatile boolean open = true;

    private Logger2() {
    }

    public static void openLog(boolean enabled) {
        open = enabled;
    }

    public static boolean isOpen() {
        return open;
    }

    static String text(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object p : parts) {
            // Parts are separated by one space and a Throwable expands to its full stack trace, so
            // ("id", 5, null) gives "id 5 null".
            if (sb.length() > 0) sb.append(' ');
            sb.append(p instanceof Throwable ? Log.getStackTraceString((Throwable) p) : String.valueOf(p));
        }
        // With no arguments the line names the caller instead: frames 0 to 2 are text, write and
        // the level method, so Logger2.d() from Foo.bar logs "Foo.bar".
        if (parts.length == 0) {
            StackTraceElement[] st = new Throwable().getStackTrace();
            if (st.length > 3) sb.append(st[3].getClassName()).append('.').append(st[3].getMethodName());
        }
        return sb.toString();
    }

    static void write(int level, Object... parts) {
        // The text is only built when logging is on.
        if (open) Log.println(level, TAG, text(parts));
    }

    public static void verbose(Object... m) { write(Log.VERBOSE, m); }
    public static void trace(Object... m) { write(Log.VERBOSE, m); }
    public static void debug(Object... m) { write(Log.DEBUG, m); }
    public static void d(Object... m) { write(Log.DEBUG, m); }
    public static void info(Object... m) { write(Log.INFO, m); }
    public static void i(Object... m) { write(Log.INFO, m); }
    public static void log(Object... m) { write(Log.INFO, m); }
    public static void logInfo(Object... m) { write(Log.INFO, m); }
    public static void record(Object... m) { write(Log.INFO, m); }
    public static void f(Object... m) { write(Log.INFO, m); }
    public static void a(Object... m) { write(Log.INFO, m); }
    public static void warn(Object... m) { write(Log.WARN, m); }
    public static void w(Object... m) { write(Log.WARN, m); }
    public static void b(Object... m) { write(Log.WARN, m); }
    public static void error(Object... m) { write(Log.ERROR, m); }
    public static void e(Object... m) { write(Log.ERROR, m); }
    public static void logError(Object... m) { write(Log.ERROR, m); }
}
