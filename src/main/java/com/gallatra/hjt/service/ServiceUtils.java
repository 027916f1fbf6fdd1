/*
 * Provides a static reset method whose body performs no work.
 */
package com.gallatra.hjt.service;

public final class ServiceUtils {

    public static void reset() {
    }

}
