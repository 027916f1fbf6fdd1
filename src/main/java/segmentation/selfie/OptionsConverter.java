/*
 * Turns public SelfieSegmenterOptions into the internal options object that SelfieSegmenter's
 * metrics and the options supplier both attach.
 */
package segmentation.selfie;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.i9;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.k9;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzkl;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

final class OptionsConverter {
    static k9 toInternalOptions(SelfieSegmenterOptions selfieSegmenterOptions) {
        i9 builder = new i9();
        // Detector mode 1 is the stream mode, anything else is single image mode.
        if (selfieSegmenterOptions.b() == 1) {
            builder.a(zzkl.STREAM);
        } else {
            builder.a(zzkl.SINGLE_IMAGE);
        }
        // The two other option values, a() and d(), are the same ones SelfieSegmenter.load sends
        // to the graph as combine_with_previous_ratio and use_optimal_output_mask_size.
        builder.c(selfieSegmenterOptions.a());
        builder.b(selfieSegmenterOptions.d());
        return builder.e();
    }
}
