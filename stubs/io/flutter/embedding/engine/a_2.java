// Stand-in for the Flutter embedding (io.flutter, not served by any registry): the name under which
// the app's flutterext code refers to FlutterEngine; only what it calls.
package io.flutter.embedding.engine;

import android.content.Context;

public class a_2 extends FlutterEngine {

    public a_2(Context context) {
        super(context);
    }

    /** getDartExecutor(). */
    public y4.a_2 k() {
        return getDartExecutor();
    }

    /** destroy(). */
    public void g() {
        destroy();
    }
}
