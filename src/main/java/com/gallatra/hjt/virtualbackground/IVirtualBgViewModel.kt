/*
 * Abstract view model for the virtual background screen: one private view state feeds derived
 * LiveData for the card list and the selected card, alongside an event flow and the stored
 * background path.
 */
package com.gallatra.hjt.virtualbackground

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.gallatra.hjt.base.KoinViewModel
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.model.PermissionRequestType
import com.gallatra.hjt.virtualbackground.dao.BgCardItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

abstract class IVirtualBgViewModel : KoinViewModel() {

    private val _viewStateLiveData = MutableLiveData<VirtualBgViewModel.ViewState>(VirtualBgViewModel.ViewState())
    /**
     * Yields the first card whose selected flag is true, or null when none is selected or the list
     * is empty.
     */
    open val currentImageLiveData: LiveData<BgCardItem?> = _viewStateLiveData.map { it.cardList.firstOrNull { it.selected } }
    open val cardListLiveData: LiveData<List<BgCardItem>> = _viewStateLiveData.map { it.cardList }
    /**
     * A default MutableSharedFlow has no replay, so events sent before a collector subscribes are
     * not delivered.
     */
    open val uiEventFlow: SharedFlow<VirtualEvent> = MutableSharedFlow()

    sealed class VirtualEvent {
        override fun toString(): String {
            return javaClass.simpleName
        }

        class PermissionTipsFlag(val showFlag: Boolean, val typeList: List<PermissionRequestType> = emptyList()) : VirtualEvent()
    }

    /**
     * No backing field: every read and write goes straight to the AudioSettingsCache singleton.
     */
    open var backgroundPathProxy: String
        get() = AudioSettingsCache.getInstance().getVirtualBackgroundPath()
        set(value) = AudioSettingsCache.getInstance().setVirtualBackgroundPath(value)
}
