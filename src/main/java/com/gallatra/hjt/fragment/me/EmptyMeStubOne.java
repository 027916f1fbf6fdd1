/*
 * Empty final class in the me package with no members.
 */
package com.gallatra.hjt.fragment.me;

public final class EmptyMeStubOne {
}
