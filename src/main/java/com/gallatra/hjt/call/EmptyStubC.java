/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.gallatra.hjt.call;

public final class EmptyStubC {
}
