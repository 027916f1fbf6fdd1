// Stand-in for the proprietary video-conferencing SDK (ev.common.EVFactory): hands out the single
// EVEngine and creates the video windows (plain SurfaceViews tagged with their window type).
package ev.common;

import android.content.Context;
import android.view.SurfaceView;

public class EVFactory {
    private static EVEngine engine;

    public static synchronized EVEngine createEngine() {
        if (engine == null) {
            engine = new EVEngine();
        }
        return engine;
    }

    public static SurfaceView createWindow(Context context, EVCommon.WindowType type) {
        SurfaceView view = new SurfaceView(context);
        view.setTag(type);
        return view;
    }
}
