/*
 * Callback contract with two no-argument actions, confirm and delete.
 */
package com.gallatra.hjt.virtualbackground

interface ButtomClick {
    fun onConfirm()
    fun onDelete()
}
