/*
 * Turns a function that gives each item's span into the by-index form a lazy grid asks for,
 * passing the span scope through unchanged.
 */
package com.gallatra.hjt.fragment.chat.groupchat

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class EmojiGridItemSpan internal constructor(
    private val span: Function2<LazyGridItemSpanScope, Any?, GridItemSpan>,
    private val items: Array<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override operator fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // An index outside the array throws.
        return span(scope, items.get(index)) }
}
