/*
 * Logs each whiteboard UI state and dispatches it by type: tool states go to onWbToolUIUpdate and
 * paint states go to onEditStateUpdate.
 */
package com.gallatra.hjt.whiteboard

import kotlinx.coroutines.flow.FlowCollector

import v3.Logger2

internal inline class WBUIStateCollector(private val control: WhiteBoardControl) : FlowCollector<WhiteBoardControl.WBUIState> {

    override suspend fun emit(wbUIState: WhiteBoardControl.WBUIState) {
        Logger2.debug("WBUIState update $wbUIState")
        // A paint state whose editState is null returns early, so no edit update is made.
        return when (wbUIState) {
            is WhiteBoardControl.WBUIState.WbToolUIState -> control.onWbToolUIUpdate(wbUIState)
            is WhiteBoardControl.WBUIState.WbPaintState -> control.onEditStateUpdate(wbUIState.editState ?: return)
        }
    }
}
