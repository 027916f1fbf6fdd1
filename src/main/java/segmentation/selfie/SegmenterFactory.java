/*
 * Creates a new SelfieSegmenter for each options object, all sharing one SdkContext, and passes
 * nb.b("segmentation-selfie") as the metricLogger. Options of any other type throw
 * ClassCastException.
 */
package segmentation.selfie;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.nb;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import sdk.InstanceFactory;
import sdk.SdkContext;

public final class SegmenterFactory extends InstanceFactory {
    private final SdkContext container;

    public SegmenterFactory(SdkContext container) {
        this.container = container;
    }

    @Override
    protected final Object create(Object options) {
        SelfieSegmenterOptions selfieSegmenterOptions = (SelfieSegmenterOptions) options;
        return new SelfieSegmenter(this.container, selfieSegmenterOptions, nb.b("segmentation-selfie"));
    }
}
