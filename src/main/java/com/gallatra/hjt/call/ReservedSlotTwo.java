/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.gallatra.hjt.call;

public final class ReservedSlotTwo {
}
