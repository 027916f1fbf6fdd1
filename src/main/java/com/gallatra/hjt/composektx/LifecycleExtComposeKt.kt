/*
 * Attaches a caller-configured observer to the surrounding lifecycle while this composable stays
 * in composition.
 */
package com.gallatra.hjt.composektx

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.gallatra.hjt.composektx.LifecycleExtCompose.ComposeLifecycleObserver

@Composable
fun rememberLifecycle(
    block: ComposeLifecycleObserver.() -> Unit = {}
): ComposeLifecycleObserver {
    val observer = ComposeLifecycleObserver().apply(block)
    val owner = LocalLifecycleOwner.current
    // Keyed on Unit, so registration happens once on entry and is undone on leaving.
    DisposableEffect(Unit) {
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
    // Keeps the first composition's observer, matching the one registered above, until the context
    // changes.
    return remember(LocalContext.current) {
        observer
    }
}
