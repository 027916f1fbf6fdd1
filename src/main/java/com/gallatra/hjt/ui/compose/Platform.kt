/*
 * Wraps caller content in a full-width row that centers a fixed 400dp inner row, so the content
 * stays top-aligned and horizontally centered whatever the screen width.
 */
package com.gallatra.hjt.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

//Centers content in a 400dp wide row

@Composable
fun PlatformContainer(
    content: @Composable RowScope.() -> Unit
){
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top)
    {
        Row(Modifier.width(400.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top)
        {
            // The content runs in the inner row's RowScope, so its weight and align modifiers
            // apply within the 400dp width.
            content()
        }
    }
}
