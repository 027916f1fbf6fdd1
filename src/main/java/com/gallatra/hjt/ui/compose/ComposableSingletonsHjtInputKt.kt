/*
 * Holds one shared content lambda for an AnimatedVisibilityScope, which renders nothing when
 * shown.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object `ComposableSingletons$HjtInputKt` {
    internal val `lambda_1`: @Composable AnimatedVisibilityScope.() -> Unit = {}
}
