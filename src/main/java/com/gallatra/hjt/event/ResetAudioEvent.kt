/*
 * An empty class carrying no data, so instances compare by identity.
 */
package com.gallatra.hjt.event

class ResetAudioEvent(
)
