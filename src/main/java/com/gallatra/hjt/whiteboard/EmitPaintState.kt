/*
 * Publishes an edit status as a WbPaintState on the wbUIState flow.
 */
package com.gallatra.hjt.whiteboard

import com.gallatra.hjt.whiteboard.model.WBEditStatus

suspend fun WhiteBoardControl.emitPaintState(newEditStatus: WBEditStatus) {
    wbUIState.emit(WhiteBoardControl.WBUIState.WbPaintState(newEditStatus))
}
