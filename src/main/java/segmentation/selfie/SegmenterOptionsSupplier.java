/*
 * Supplies, through zza, a record for the stored options. It builds the same thick-type metadata
 * with converted options that SelfieSegmenter.logEvent builds, but hands it to fb.e with 1 instead
 * of fb.d. Each call rebuilds the record from the stored options.
 */
package segmentation.selfie;

import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.ab;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.c8;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.f9;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.fb;
import com.google.android.gms.internal.mlkit_vision_segmentation_bundled.zzjc;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public final class SegmenterOptionsSupplier implements ab {
    public final SelfieSegmenterOptions options;

    public SegmenterOptionsSupplier(SelfieSegmenterOptions selfieSegmenterOptions) {
        this.options = selfieSegmenterOptions;
    }

    @Override
    public final fb zza() {
        SelfieSegmenterOptions options = this.options;
        c8 metadata = new c8();
        metadata.e(zzjc.TYPE_THICK);
        f9 details = new f9();
        details.c(OptionsConverter.toInternalOptions(options));
        metadata.g(details.f());
        return fb.e(metadata, 1);
    }
}
