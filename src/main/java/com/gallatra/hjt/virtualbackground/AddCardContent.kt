/*
 * Builds the list entry whose card carries a BgObject of type ADD_ICON. Clicking it hands the
 * stored permission launcher to the activity's onAddedAction.
 */
package com.gallatra.hjt.virtualbackground

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.gallatra.hjt.virtualbackground.dao.BgCardItem
import com.gallatra.hjt.virtualbackground.dao.BgObject
import com.gallatra.hjt.virtualbackground.dao.BgType

class AddCardContent(private val activity:VirtualBgActivity, private val storagePermissionRequest:ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The item is rebuilt on every recomposition, so nothing about it is kept between calls.
        val item = BgCardItem(BgObject(type = BgType.ADD_ICON), )
        BgCard(
            bgCardItem = item,
            function = {
                activity.onAddedAction(storagePermissionRequest)
            },
        )
    }
}
