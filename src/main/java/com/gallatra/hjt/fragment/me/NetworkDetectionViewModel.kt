/*
 * Backs a network detection screen. It fetches a diagnostic report from the SDK with a timeout,
 * loads the server list for the configured server, and exposes the detection status, server list
 * and reload flag as LiveData. SDK calls run on netIoScope, an IO-dispatched scope that onCleared
 * cancels. Values are set with postValue because they are written from background coroutines.
 */
package com.gallatra.hjt.fragment.me

import androidx.activity.ComponentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.gallatra.hjt.base.KoinViewModel
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.ktx.withTimeoutOrDefault
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.login.privatePortDigit
import com.gallatra.hjt.model.ServerInfo
import com.gallatra.hjt.sdkfw.EVSDK
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import v3.Logger2

class NetworkDetectionViewModel : KoinViewModel() {
    /**
     * Each call builds a new scope. SupervisorJob keeps one failed child from cancelling the
     * others, and the handler logs uncaught exceptions rather than letting them propagate.
     */
    private fun coroutineScope() = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineName("getNetWorkReportAsyncTimeOut") + CoroutineExceptionHandler { _, exception ->
            Logger2.error("Exception: ${exception.message}")
        }
    )

    private fun getServerInfo(): NetDetectServerInfo {
        // When login info is cached, the choice comes from LoginSettings; otherwise it comes from
        // the flag cached in CacheManager.
        val useDomianServer =
            if (CacheManager.getInstance().getLoginInfo() != null) LoginSettings.getInstance().isUseDomainServer()
            else CacheManager.getInstance().isUseDomainServer()
        // Without the domain server, the fixed cloud address is paired with an empty port and
        // HTTPS enabled.
        val address = if (useDomianServer)
            LoginSettings.getInstance().getServerAddress()
        else "cloudcenter.gallatra.com"
        val port =
            if (useDomianServer) LoginSettings.getInstance().privatePortDigit() else ""
        val isHttps =
            if (useDomianServer) LoginSettings.getInstance().isHttps() else true
        return NetDetectServerInfo(address, port, isHttps)
    }

    internal var netIoScope: CoroutineScope = coroutineScope()
    private val _canReDected = MutableLiveData<Boolean>(false)
    val canRedected: LiveData<Boolean> = _canReDected

    data class NetDetectServerInfo(
        @JvmField val address: String,
        @JvmField val port: String,
        @JvmField val isHttps: Boolean = false
    )

    fun getNetWorkReportAsyncTimeOut(
        timeout: Long,
        callBack: (result: String) -> Unit
    ) {
        /**
         * onCleared cancels the scope, so a cancelled scope is replaced here before launching.
         */
        if (!netIoScope.isActive) {
            Logger2.info(" getNetWorkReportAsyncTimeOut isActive -> [${netIoScope.isActive}], recreate")
            netIoScope = coroutineScope()
        }
        netIoScope.launch {
            runCatching {
                // The default "" matches what the failure path passes to callBack, so callers
                // receive an empty string in either case.
                val report = withTimeoutOrDefault(timeout, "") {
                    EVSDK.getInstance().appService.nettoolGetReport()
                }
                Logger2.info(" getNetWorkReportAsyncTimeOut res -> [$report]")
                report
            }.onSuccess {
                // callBack is invoked on the IO dispatcher thread, so UI work inside it must
                // switch threads itself.
                callBack(it)
            }.onFailure {
                // Rethrowing cancellation ends the coroutine quietly when the scope is cancelled,
                // instead of reporting "" to callBack.
                if (it is CancellationException) throw it
                callBack("")
            }
        }
    }

    private val _statusLivedata = MutableLiveData<DetectStatus>(DetectStatus.START)

    private val _serverListLiveData = MutableLiveData<List<ServerInfo>>()
    val serverListLiveData: LiveData<List<ServerInfo>> = _serverListLiveData

    enum class DetectStatus {
        DETECING,
        START,
        SUCCESS,
        ERROR
    }

    val statusLivedata: LiveData<DetectStatus> = _statusLivedata

    override fun onCleared() {
        super.onCleared()
        // After this, netIoScope is inactive, which getNetWorkReportAsyncTimeOut checks before
        // launching.
        netIoScope.cancel("NetWork viewModel onCleared")
    }

    fun updateDetectStatu(status: DetectStatus) {
        _statusLivedata.postValue(status)
    }

    fun updateNetWorkDetectServerList() {
        val address = getServerInfo()
        netIoScope.launch {
            // Secure mode is set first, on the same coroutine, so getServerList runs after isHttps
            // has been applied.
            EVSDK.getInstance().appService.setEvEnableSecure(address.isHttps)

            val serverList =
                EVSDK.getInstance().appService.getServerList(address.address, address.port)
            _serverListLiveData.postValue(serverList)
            Logger2.info("OnServerListUpdate: ${serverList.map { " ${it.address} " }}")
        }
    }

    fun updateUIStatus(canReload: Boolean) {
        _canReDected.postValue(canReload)
    }
}

/**
 * Resolves the view model through Koin's getViewModel for this activity.
 */
fun ComponentActivity.getNetworkDetectVM(): NetworkDetectionViewModel = getViewModel()
