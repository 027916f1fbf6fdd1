/*
 * Shows a toast group listing the typeList of a PermissionTipsFlag event. Invoke casts the stored
 * event, so any other VirtualEvent kind throws.
 */
package com.gallatra.hjt.virtualbackground

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.gallatra.hjt.widget.ModifyToastGroup

class PermissionTipsToast(private val eventState: IVirtualBgViewModel.VirtualEvent) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        ModifyToastGroup(
            list = (eventState as IVirtualBgViewModel.VirtualEvent.PermissionTipsFlag).typeList
        )
    }
}
