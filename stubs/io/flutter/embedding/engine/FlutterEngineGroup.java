// Stand-in for the Flutter embedding (io.flutter, not served by any registry): only what the app calls.
package io.flutter.embedding.engine;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

/** Makes engines that share one set of resources; the app keeps one group (HjtAppKtx.kt). */
public class FlutterEngineGroup {
    private final Context context;
    private final List<FlutterEngine> activeEngines = new ArrayList<>();

    public FlutterEngineGroup(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** createAndRunEngine(context, dartEntrypoint): a new engine running the given entrypoint. */
    public a_2 a(Context context, y4.a_2.b_2 dartEntrypoint) {
        synchronized (activeEngines) {
            activeEngines.removeIf(FlutterEngine::isDestroyed);
        }
        a_2 engine = new a_2(context);
        engine.getDartExecutor().executeDartEntrypoint(dartEntrypoint);
        synchronized (activeEngines) {
            activeEngines.add(engine);
        }
        return engine;
    }
}
