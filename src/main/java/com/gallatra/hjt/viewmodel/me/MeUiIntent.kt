/*
 * Sealed intent set whose single case asks for a WeChat binding check.
 */
package com.gallatra.hjt.viewmodel.me

import com.gallatra.hjt.ui.UiIntent

sealed class MeUiIntent : UiIntent() {
    object CheckWeChatBound : MeUiIntent()
}
