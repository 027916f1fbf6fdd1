/*
 * Provides a static reset method whose body performs no work.
 */
package com.gallatra.hjt.sdkfw;

public final class SdkFrameworkUtils {

    public static void reset() {
    }
}
