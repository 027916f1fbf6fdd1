/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.gallatra.hjt.service;

public final class ServiceStateF {
}
