/*
 * Holds the virtual-background picker state: a card list that starts with a NONE card and a BLUR
 * card, followed by the images collected by VirtualBackgroundManager. The UI sends VirtualUIIntent
 * values to sendUIIntent, which dispatches to add, delete, refresh, select or init work, and most
 * of these finish in updatePictures. updatePictures rebuilds the list on the IO scope and posts it
 * on the main thread. The stored selection lives in AudioSettingsCache through
 * backgroundPathProxy, where "" stands for the NONE card and "blur" for the BLUR card. One-off
 * events reach the UI through uiEventFlow.
 */
package com.gallatra.hjt.virtualbackground

import android.content.Context
import android.util.Size
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.ktx.AppCoroutine
import com.gallatra.hjt.model.PermissionRequestType
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.BitmapUtils
import com.gallatra.hjt.virtualbackground.dao.BgCardItem
import com.gallatra.hjt.virtualbackground.dao.BgObject
import com.gallatra.hjt.virtualbackground.dao.BgType
import com.gallatra.hjt.virtualbackground.manager.VirtualBackgroundManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import v3.Logger2

class VirtualBgViewModel : IVirtualBgViewModel() {

    /**
     * Largest accepted width and height for a new picture; the same Size is handed to the failure
     * handler when the check fails.
     */
    val defaultSize = Size(4096, 4096)
    private val ioScope = AppCoroutine.hjtIO
    val mVirtualBgManager: VirtualBackgroundManager = VirtualBackgroundManager()
    companion object {
        val BgCardNONE = BgObject("", null, BgType.NONE)
        val BgCardBLUR = BgObject("blur", null, BgType.BLUR)

        private const val PATH_NONE = ""
        private const val PATH_BLUR = "blur"

        // Creates an empty callback holder and runs the caller's block on it, so the success and
        // failed handlers are stored before the IO coroutine starts.
        private inline fun VirtualBgViewModel.registerAddPicCallBack(function: (AddNewPicCallBack) -> Unit): AddNewPicCallBack {
            val callback = AddNewPicCallBack()
            function.invoke(callback)
            return callback
        }
    }

    /**
     * Both handlers default to no-ops, so calling onSuccess or onFailed without setting a handler
     * does nothing.
     */
    inner class AddNewPicCallBack {
        private var onSuccessCallBack: (res: String) -> Unit = {}
        private var onFailedCallBack: (size: Size) -> Unit = {}
        fun success(onSuccessCallBack: (res: String) -> Unit) {
            this.onSuccessCallBack = onSuccessCallBack
        }

        fun failed(onFailedCallBack: (size: Size) -> Unit) {
            this.onFailedCallBack = onFailedCallBack
        }

        fun onSuccess(res: String) {
            onSuccessCallBack.invoke(res)
        }

        fun onFailed(size: Size) {
            onFailedCallBack.invoke(size)
        }

    }

    private val _viewStateLiveData = MutableLiveData(ViewState())
    /**
     * Yields the first card marked selected, or null when no card is selected.
     */
    override val currentImageLiveData = _viewStateLiveData.map { it.cardList.firstOrNull { card -> card.selected } }
    override val cardListLiveData = _viewStateLiveData.map { it.cardList }
    /**
     * With zero replay, an event emitted while nothing collects is not kept; with one buffer slot,
     * tryEmit returns false if a collector still has one event pending.
     */
    private val _uiEventFlow: MutableSharedFlow<VirtualEvent> =
        MutableSharedFlow(0, 1, BufferOverflow.SUSPEND)
    val showExitDialogFlag = _viewStateLiveData.map { it.showExitDialog }

    override val uiEventFlow: SharedFlow<VirtualEvent>
        get() = _uiEventFlow

    // TODO: 注意这里提供出去的对象可能会重复,如果不重复创建请在外面实现viewState，然后拷贝每张图(只是实现方式)
    data class ViewState(
        val cardList: List<BgCardItem> = listOf(BgCardItem(BgCardNONE), BgCardItem(BgCardBLUR)),
        val showExitDialog: Boolean = false,
    )

    /**
     * Reads and writes go straight to the cache, so the selected path outlives this ViewModel.
     */
    override var backgroundPathProxy: String
        get() = AudioSettingsCache.getInstance().virtualBackgroundPath
        set(value) {
            AudioSettingsCache.getInstance().virtualBackgroundPath = value
        }


    override fun onCleared() {
        // Recycles the bitmaps of the current cards before the ViewModel goes away.
        listBmpRelease(currentViewState.cardList)
        super.onCleared()
    }

    fun sendUIIntent(intent: VirtualUIIntent) {
        Logger2.debug("send uiIntent $intent")
        when (intent) {
            is VirtualUIIntent.EmptyIntent -> {}
            is VirtualUIIntent.AddNewPicture -> {
                addNewPicture(intent.resPath, intent.action)
            }

            is VirtualUIIntent.DeletePicture -> {
                deletePicture(intent.target)
            }

            is VirtualUIIntent.UpdatePicture -> {
                ioScope.launch {
                    // An intent without a path re-applies the stored path.
                    val path = intent.selectedPath ?: backgroundPathProxy
                    updatePictures(path)
                }
            }

            is VirtualUIIntent.UpdateSelect -> {
                updateSDK(intent.item)
            }

            is VirtualUIIntent.Init -> {
                initBackground(intent.context)
            }
        }
    }

    private fun initBackground(context: Context) {
        viewModelScope.launch {
            // Default backgrounds are set up first, so the following updatePictures call can
            // already collect them.
            mVirtualBgManager.initDefaultBackground(context)
            updatePictures()
        }

    }

    private fun deletePicture(card: BgCardItem) {
        ioScope.launch {
            mVirtualBgManager.deleteBackground(card)
            // Clears the stored path, which markSelectPicture maps to the NONE card.
            backgroundPathProxy = ""
            updatePictures()
        }
    }

    private fun addNewPicture(resPath: String, pic: AddNewPicCallBack.() -> Unit) {
        val callBack = registerAddPicCallBack(pic)
        ioScope.launch {
            // The manager is only called when the size check passes; otherwise just the failure
            // handler runs.
            if (BitmapUtils.imageSizeCheck(resPath, defaultSize.width, defaultSize.height)){
                val newBackgroundResPath = mVirtualBgManager.addNewBackground(resPath)
                // When the manager returns null, the stored path and the list stay as they were,
                // but onSuccess below still runs with the original resPath.
                newBackgroundResPath?.let {
                    backgroundPathProxy = newBackgroundResPath
                    updatePictures(newBackgroundResPath)
                }
                callBack.onSuccess(resPath)
            } else {
                callBack.onFailed(defaultSize)
            }
        }

    }


    private fun listBmpRelease(list: List<BgCardItem>?) {
        list?.forEach {
            BitmapUtils.recycleIfNotRecycle(it.item.bmp)
        }
    }

    /**
     * Falls back to a default state when the LiveData holds no value yet.
     */
    private val currentViewState: ViewState
        get() = _viewStateLiveData.value ?: ViewState()

    /**
     * Builds a fresh card list, NONE and BLUR first and then the collected images, and posts it.
     * The state is set on the main thread, so this may be called from any thread.
     */
    suspend fun updatePictures(selectedPath: String = backgroundPathProxy): List<BgCardItem> = ioScope.async {
        return@async mutableListOf<BgCardItem>().apply {
            add(BgCardItem(BgCardNONE))
            add(BgCardItem(BgCardBLUR))
            // Collected images come after the two fixed cards, so indices 0 and 1 are always NONE
            // and BLUR, which markSelectPicture relies on.
            addAll(mVirtualBgManager.collectImg().map {
                BgCardItem(it)
            })
            markSelectPicture(this, selectedPath)
            Logger2.debug("new List is $this")
            val newList = this
            withContext(Dispatchers.Main) {
                // copy keeps the current showExitDialog value and replaces only the list.
                _viewStateLiveData.value = currentViewState.copy(cardList = newList)
            }
        }
    }.await()


    /**
     * New cards are marked in place. For example, "blur" marks index 1, while "/a/b.jpg" clears
     * both fixed cards and marks every card whose resPath equals it. If nothing matches, no card
     * is selected and currentImageLiveData yields null.
     */
    private fun markSelectPicture(list: MutableList<BgCardItem>, selectedPath: String) {
        Logger2.debug("updatePictures selectedPath :[$selectedPath]")
        when (selectedPath) {
            PATH_NONE -> {
                list[0].selected = true
            }

            PATH_BLUR -> {
                list[1].selected = true
            }

            null -> {
                list[0].selected = true
            }

            else -> {
                list[0].selected = false
                list[1].selected = false
                list.forEach {
                    if (it.item.resPath == selectedPath) {
                        it.selected = true
                    }
                }
            }
        }
    }

    private fun updateSDK(item: BgCardItem?) {
        // A null item or a null resPath becomes "", the same path the NONE card carries.
        val selectedPath = item?.item?.resPath ?: ""
        Logger2.info(" Enable VirtualBG [$selectedPath]")
        // Only the SDK is told here; the card list and the stored path are left unchanged.
        EVSDK.getInstance().appService.enableVirtualBackground(selectedPath)

    }

    fun showExitDialog(show: Boolean) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting the LiveData value directly
            // is allowed.
            _viewStateLiveData.value = currentViewState.copy(showExitDialog = show)
        }
    }

    fun emitShowPermissionFlag(show: Boolean, list: List<PermissionRequestType> = emptyList()) {
        _uiEventFlow.tryEmit(VirtualEvent.PermissionTipsFlag(show, list))

        if (show) {
            viewModelScope.launch {
                // After 30 s (30 * 1000 ms) a hide event follows. Each call with show = true
                // starts its own timer, so an earlier timer can hide tips that were shown later.
                delay(30 * 1000)
                _uiEventFlow.tryEmit(VirtualEvent.PermissionTipsFlag(false, list))
            }
        }

    }

    fun updateSelectedImg(img: BgCardItem) {
        Logger2.debug("updateSelectedImg")
        viewModelScope.launch {
            currentViewState.cardList.forEach {
                // Cards are compared with BgCardItem equality and changed in place. A new
                // ViewState is then posted so observers are notified, even though the list
                // instance is the same.
                it.selected = img == it
            }
            _viewStateLiveData.value =
                VirtualBgViewModel.ViewState(
                    cardList = currentViewState.cardList,
                    showExitDialog = currentViewState.showExitDialog,
                )
        }

    }
}
