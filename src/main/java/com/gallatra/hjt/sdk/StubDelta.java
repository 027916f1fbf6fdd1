/*
 * Declares an empty final class in the sdk package with no members.
 */
package com.gallatra.hjt.sdk;

public final class StubDelta {}
