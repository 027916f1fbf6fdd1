package com.gallatra.hjt.virtualbackground

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import com.gallatra.hjt.virtualbackground.dao.BgCardItem

/**
 * The pieces VirtualBgActivity's screens are built from, drawn or done by the item classes of this
 * package: a background card of the row (BgCardItemContent), the add card (AddCardContent), the
 * scroll to the selected card (scrollToNewFirstVisibleItem), releasing the camera preview
 * (CameraPreviewDisposable) and the permission tips (PermissionTipsToast).
 */
@Composable
internal fun LazyItemScope.bgCardListItem(items: List<BgCardItem>, activity: VirtualBgActivity, index: Int) {
    BgCardItemContent(items, activity).invoke(this, index)
}

@Composable
internal fun LazyItemScope.addBgCardButton(
    activity: VirtualBgActivity,
    storagePermissionRequest: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>
) {
    AddCardContent(activity, storagePermissionRequest).invoke(this)
}

internal suspend fun scrollToSelectedCard(listState: LazyListState, index: Int) {
    scrollToNewFirstVisibleItem(listState, mutableIntStateOf(index))
}

internal fun disposeLocalPreview(activity: VirtualBgActivity) {
    CameraPreviewDisposable(activity).dispose()
}

@Composable
internal fun AnimatedVisibilityScope.PermissionTipsContent(event: IVirtualBgViewModel.VirtualEvent) {
    PermissionTipsToast(event).invoke(this)
}
