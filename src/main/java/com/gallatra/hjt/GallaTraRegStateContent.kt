/*
 * Holds a register state fixed at construction and renders it through RegisterStateView whenever
 * it is invoked inside composition.
 */
package com.gallatra.hjt

import androidx.compose.runtime.Composable
import com.gallatra.hjt.constant.enumtype.RegisterState
import com.gallatra.hjt.widget.RegisterStateView

internal class GallaTraRegStateContent(
    private val state: RegisterState
) {
    @Composable
    operator fun invoke() {
        RegisterStateView(
            state = state
        )
    }
}
