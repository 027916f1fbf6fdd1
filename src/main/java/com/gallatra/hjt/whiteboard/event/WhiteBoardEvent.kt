/*
 * Whiteboard state change; the upload and declined flags default to false.
 */
package com.gallatra.hjt.whiteboard.event

data class WhiteBoardEvent(val type: WbType, val enable: Boolean, val isUpload: Boolean = false, val isDeclined: Boolean = false)
