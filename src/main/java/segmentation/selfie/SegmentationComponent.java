/*
 * Stateless singleton that SelfieSegmenter passes along with its aggregated metrics event.
 */
package segmentation.selfie;

public final class SegmentationComponent {
    public static final SegmentationComponent INSTANCE = new SegmentationComponent();

    private SegmentationComponent() {
    }
}
