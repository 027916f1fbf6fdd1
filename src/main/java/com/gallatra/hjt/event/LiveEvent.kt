/*
 * Carries one mutable Boolean, isLiving, which can change after construction.
 */
package com.gallatra.hjt.event

data class LiveEvent(var isLiving: Boolean)
