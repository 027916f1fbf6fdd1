package com.gallatra.hjt.whiteboard.model

/**
 * @property hasViewInit native view是否已经初始化完成
 */
data class WbUIState(
    val hasViewInit: Boolean = false,
    val isShowing: Boolean = false,
) : WbState()
