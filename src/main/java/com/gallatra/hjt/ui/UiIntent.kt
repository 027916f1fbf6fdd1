/*
 * Declares an open, empty base type that intent classes can extend.
 */
package com.gallatra.hjt.ui

open class UiIntent
