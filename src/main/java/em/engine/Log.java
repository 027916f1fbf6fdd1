/*
 * Static logging front end over android.util.Log. Each level method joins its arguments into one
 * message and writes it under a shared tag when logging is on. The tag and the on/off flag are
 * static, so constructing any Log instance changes them for every caller. The f methods log at
 * error level and then throw.
 */
package em.engine;

public final class Log
{
    private static boolean isLogEnabled = true;

    public static String TAG = "emsdk";

    /**
     * Always false, so isLoggableA always returns isLogEnabled and ignores the level passed in.
     */
    private static final boolean useIsLoggable = false;


    /**
     * Resets the process-wide tag and flag; the instance itself holds no state.
     */
    public Log(String name, boolean enabledFlag)
    {
        TAG = name;
        isLogEnabled = enabledFlag;
    }

    static public void d(Object... msgs)
    {
        boolean isLoggable = isLoggableA(android.util.Log.DEBUG);
        if(isLoggable)
            android.util.Log.d(TAG, toString(msgs));
    }

    static public void d(Throwable t, Object... msgs)
    {
        boolean isLoggable = isLoggableA(android.util.Log.DEBUG);
        if(isLoggable)
            android.util.Log.d(TAG, toString(msgs), t);
    }

    static public void e(Object... msgs)
    {
        boolean isLoggable = isLoggableA(android.util.Log.ERROR);
        if(isLoggable)
            android.util.Log.e(TAG, toString(msgs));
    }

    static public void e(Throwable t, Object... msgs)
    {
        boolean isLoggable = isLoggableA(android.util.Log.ERROR);
        if(isLoggable)
            android.util.Log.e(TAG, toString(msgs), t);
    }

    static public void i(Object... msgs)
    {
        boolean isLoggable = isLoggableA(android.util.Log.INFO);
        if(isLoggable)
            android.util.Log.i(TAG, toString(msgs));
    }

    static public void i(Throwable t, Object... msgs)
    {
        boolean isLoggable = isLoggableA(android.util.Log.INFO);
        if(isLoggable)
            android.util.Log.i(TAG, toString(msgs), t);
    }

    static private boolean isLoggableA(int verbose)
    {
        if (useIsLoggable == false)
        {
            return isLogEnabled;
        } else {
            return android.util.Log.isLoggable(TAG, verbose);
        }
    }


    /**
     * Throws only when logging is enabled. With isLogEnabled false, a fatal call returns silently.
     */
    static public void f(Object... msgs)
    {
        boolean isLoggable = isLoggableA(android.util.Log.ERROR);
        if(isLoggable)
        {
            android.util.Log.e(TAG, toString(msgs));
            throw new RuntimeException("Fatal error : "+toString(msgs));
        }
    }

    static public void f(Throwable t, Object... msgs)
    {
        boolean isLoggable = isLoggableA(android.util.Log.ERROR);
        if(isLoggable)
        {
            android.util.Log.e(TAG, toString(msgs), t);
            throw new RuntimeException("Fatal error : "+toString(msgs), t);
        }
    }

    /**
     * Concatenates with no separator, e.g. arguments "count=" and 3 give "count=3". A null
     * argument appears as "null".
     */
    static private String toString(Object... msgs)
    {
        StringBuilder sb = new StringBuilder();
        for(Object o : msgs)
        {
            sb.append(o);
        }
        return sb.toString();
    }

    static public void w(Object... msgs)
    {
        boolean isLoggable = isLoggableA(android.util.Log.WARN);
        if(isLoggable)
            android.util.Log.w(TAG, toString(msgs));
    }

    static public void w(Throwable t, Object... msgs)
    {
        boolean isLoggable = isLoggableA(android.util.Log.WARN);
        if(isLoggable)
            android.util.Log.w(TAG, toString(msgs), t);
    }
}
