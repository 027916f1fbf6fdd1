/*
 * Implements the callback by holding lambdas: the overloads taking a lambda register it, and the
 * no-argument calls run it.
 */
package com.gallatra.hjt.virtualbackground

class ButtomClickBuilder : ButtomClick {
    private var onComfirmImp: (() -> Unit)? = null
    private var onDeleteImp: (() -> Unit)? = null

    override fun onConfirm() {
        onComfirmImp?.invoke()
    }

    override fun onDelete() {
        onDeleteImp?.invoke()
    }

    /**
     * Registering again replaces the earlier lambda; with none registered, onConfirm() does
     * nothing.
     */
    fun onConfirm(callback: () -> Unit) {
        onComfirmImp = callback
    }

    fun onDelete(callback: () -> Unit) {
        onDeleteImp = callback
    }
}
