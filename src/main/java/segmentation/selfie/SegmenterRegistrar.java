/*
 * Singleton component factory that fetches the SdkContext from the container and wraps it in a new
 * SegmenterFactory on each create call.
 */
package segmentation.selfie;

import components.ComponentContainer;
import components.ComponentFactory;

import sdk.SdkContext;

public final class SegmenterRegistrar implements ComponentFactory {
    public static final SegmenterRegistrar INSTANCE = new SegmenterRegistrar();

    private SegmenterRegistrar() {
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new SegmenterFactory(componentContainer.get(SdkContext.class));
    }
}
