// Stand-in for the Flutter embedding (io.flutter, not served by any registry): only what the app calls.
package io.flutter.embedding.engine;

import android.content.Context;

/** A Flutter engine: here only its Dart executor (messenger), see y4.a_2. */
public class FlutterEngine {
    private final Context context;
    private final y4.a_2 dartExecutor = new y4.a_2();
    private boolean destroyed;

    public FlutterEngine(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public y4.a_2 getDartExecutor() {
        return dartExecutor;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
