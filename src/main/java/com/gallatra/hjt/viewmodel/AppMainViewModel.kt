/*
 * Holds the main screen's state as Compose state and mirrors each change into LiveData, so
 * observers of either kind see it. The state is rebuilt by copy from the upgrade-remind intent and
 * from the download, registration and version events received over EventBus. Registration happens
 * at construction and must be paired with the unregister in onCleared, otherwise the bus keeps a
 * reference to the view model.
 */
package com.gallatra.hjt.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.greenrobot.eventbus.EventBus
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.constant.enumtype.RegisterState
import com.gallatra.hjt.fragment.me.VersionState
import com.gallatra.hjt.utils.ToastUtils
import java.util.UUID
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import v3.Logger2

class AppMainViewModel : IAppMainViewModel() {

    override var uiState: MainUiState by mutableStateOf(
        MainUiState(
            hasUpgrade = CacheManager.getInstance().isUpgradeRemind(),
            appVersion = ToastUtils.getVersion()
        )
    )

    /**
     * The LiveData is seeded with the initial state and is afterwards fed only through postValue.
     * postValue delivers asynchronously, so fast successive posts may show observers only the last
     * one.
     */
    private val _uiStateLiveData = MutableLiveData(uiState)
    val uiStateLiveData: LiveData<MainUiState> = _uiStateLiveData

    init {
        EventBus.getDefault().register(this)
    }

    override fun sendUiIntent(uiIntent: MainUiIntent) {
        Logger2.info("sendUiIntent -> $uiIntent")
        when (uiIntent) {
            // This is the only intent handled. It rereads the remind flag and the version from
            // their sources instead of reusing the current state.
            MainUiIntent.UpdateUpgradeRemind -> {
                uiState = uiState.copy(
                    hasUpgrade = CacheManager.getInstance().isUpgradeRemind(),
                    appVersion = ToastUtils.getVersion()
                )
                _uiStateLiveData.postValue(uiState)
            }

            else -> {}
        }
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, like the other handlers, so every update to uiState is made
     * from one thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadProgress(downloadStatus: DownloadStatus) {
        Logger2.info("onDownloadProgress : $downloadStatus ")
        // DownloadStatus values are shared objects with mutable fields, so the copy could equal
        // the previous state. The new random uid makes every update distinct.
        uiState = uiState.copy(downloadStatus = downloadStatus, uid = UUID.randomUUID().toString())
        _uiStateLiveData.postValue(uiState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRegEvent(state: RegisterState) {
        Logger2.info("RegisterState : $state")
        uiState = uiState.copy(registerState = state)
        _uiStateLiveData.postValue(uiState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVersionEvent(state: VersionState) {
        Logger2.info("VersionState : $state")
        // Any other VersionState keeps hasUpgrade unchanged but still posts the state.
        if (state == VersionState.VISIBLE_VERSIONIMG) {
            uiState = uiState.copy(hasUpgrade = true)

        } else if(state == VersionState.INVISIBLE_VERSIONIMG) {
            uiState = uiState.copy(hasUpgrade = false)
        }
        _uiStateLiveData.postValue(uiState)
    }

}
