/*
 * Wraps a single isMuteSpeaking flag, with value-based equality and copy().
 */
package com.gallatra.hjt.event

data class MuteSpeaking(
        val isMuteSpeaking: Boolean
)
