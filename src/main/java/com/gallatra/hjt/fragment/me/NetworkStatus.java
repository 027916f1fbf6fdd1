/*
 * Defines six network states, from unreachable to OK, plus invalid and unset.
 */
package com.gallatra.hjt.fragment.me;

public enum NetworkStatus {
    UNREACHABLE, BAD, USABLE, OK, INVALID, NOT_SET
}
