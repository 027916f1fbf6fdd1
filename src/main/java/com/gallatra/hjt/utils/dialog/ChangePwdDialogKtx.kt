/*
 * Registers block as the confirm listener; it gets the builder and its dialog when fired, and the
 * builder is returned.
 */
package com.gallatra.hjt.utils.dialog

import com.gallatra.hjt.utils.dialog.ConfirmDialog.ConfirmBuilder

fun ConfirmBuilder.setGoToButtonKt(block: ConfirmBuilder.(ConfirmDialog) -> Unit): ConfirmBuilder {
    setConfirmListener {
        val dialog = this.dialog
        block(this, dialog)
    }
    return this
}
