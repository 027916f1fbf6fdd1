/*
 * Logs the target index, then animates the list so that item comes first, suspending until the
 * scroll finishes.
 */
package com.gallatra.hjt.virtualbackground

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import v3.Logger2

suspend inline fun scrollToNewFirstVisibleItem(
    listState: LazyListState,
    newFirstVisibleIndex:State<Int>
) {
    Logger2.log("nfi derivedState  animateScrollToItem to:${newFirstVisibleIndex.value}")
    listState.animateScrollToItem(newFirstVisibleIndex.value)
}
