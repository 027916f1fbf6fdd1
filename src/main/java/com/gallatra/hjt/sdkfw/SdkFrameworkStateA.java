/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.gallatra.hjt.sdkfw;

public final class SdkFrameworkStateA {
}
