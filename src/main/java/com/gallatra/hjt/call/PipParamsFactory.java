/*
 * Supplies a fresh picture-in-picture params builder for callers to configure.
 */
package com.gallatra.hjt.call;

import android.app.PictureInPictureParams;

public final class PipParamsFactory {

    public static PictureInPictureParams.Builder createPipBuilder() {
        return new PictureInPictureParams.Builder();
    }
 
}
