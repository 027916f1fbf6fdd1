// Stand-in for the video SDK's bundled logger (org.linphone.mediastream.Log): evi(tag, msg)
// writes an info line to android.util.Log.
package org.linphone.mediastream;

public final class Log {
    private Log() { }

    public static void evi(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
