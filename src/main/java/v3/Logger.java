package v3;

import android.util.Log;

/** The same log as {@link Logger2}, under the name some files call. */
public final class Logger {
    private Logger() {
    }

    public static void debug(Object... m) { Logger2.write(Log.DEBUG, m); }
    public static void d(Object... m) { Logger2.write(Log.DEBUG, m); }
    public static void info(Object... m) { Logger2.write(Log.INFO, m); }
    public static void log(Object... m) { Logger2.write(Log.INFO, m); }
    public static void error(Object... m) { Logger2.write(Log.ERROR, m); }
    public static void e(Object... m) { Logger2.write(Log.ERROR, m); }
}
