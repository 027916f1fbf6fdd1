/*
 * Holds two shared composable lambdas: one is empty row content, and the other calls BackIcon with
 * false and a callback that does nothing.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$HjtComposePreviewKt` {
    internal val `lambda_1`: @Composable RowScope.() -> Unit = {}

    internal val `lambda_2`: @Composable () -> Unit = { BackIcon(false, {}) }
}
