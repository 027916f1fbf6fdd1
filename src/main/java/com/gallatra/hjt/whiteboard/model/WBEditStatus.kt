/*
 * Snapshot of whiteboard editing state: the active pen, undo and redo flags, and settings for each
 * pen type.
 */
package com.gallatra.hjt.whiteboard.model

data class WBEditStatus(
    val usingPenStatus: PenStatus? = null,
    val canUndo: Boolean = false,
    val canRedo: Boolean = false,
    val wbFluorescentPenStatus: WBFluorescentPenStatus = defaultFluorescentPaint.copy(),
    val wbPenStatus: WBPenStatus = defaultPaint.copy()
) : WbState()
