/*
 * Pairs a sound mode name with a mutable flag for whether it is selected.
 */
package com.gallatra.hjt.model

data class SoundMode(@JvmField var mode:String, var isSelected:Boolean)
