// Stand-in for the old support library's android.support.v4.view.ViewCompat (com.android.support
// is not served): materialloadingprogressbar's CircleProgressBar lays itself out through it. On a
// device the build's Jetifier points the library at androidx instead; here it hands over to
// androidx.core.
package android.support.v4.view;

import android.graphics.Paint;
import android.view.View;

public final class ViewCompat {
    private ViewCompat() { }

    public static void setElevation(View view, float elevation) {
        androidx.core.view.ViewCompat.setElevation(view, elevation);
    }

    public static void setLayerType(View view, int layerType, Paint paint) {
        view.setLayerType(layerType, paint);
    }
}
