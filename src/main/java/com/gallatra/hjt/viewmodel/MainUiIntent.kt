/*
 * Intents for sendUiIntent, whose toString gives the simple class name for logging.
 */
package com.gallatra.hjt.viewmodel

import com.gallatra.hjt.ui.UiIntent

sealed class MainUiIntent : UiIntent() {

    override fun toString(): String = this::class.java.simpleName

    object UpdateUpgradeRemind : MainUiIntent()

}
