/*
 * Provides one lazily created, synchronized whiteboard facade that wraps a single SDK manager and
 * forwards view, listener, clear and destroy calls to it. init must run first, because it creates
 * the IO scope that is given to the message listener, which posts SDK callbacks as FlowBus events.
 * release frees the SDK and cancels that scope, so queued posts stop.
 */
package com.gallatra.hjt.whiteboard

import android.content.Context

import com.gallatra.hjt.whiteboard.sdk.WbSDKManager
import com.gallatra.hjt.whiteboard.sdk.WbSDKManagerImp

import em.common.IEWBEventLinstener

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

import v3.Logger2

class WBManager private constructor() {

    private var ioScope : CoroutineScope ?= null

    private val sdkMgr: WbSDKManager = WbSDKManagerImp()

    val hasInit : Boolean
        get() {
            // Readiness is read from the engine field, so this cast only holds while sdkMgr is
            // WbSDKManagerImp.
            return (sdkMgr as WbSDKManagerImp).wbEngine != null
        }

    val wbSdkManager: WbSDKManager
        get() = sdkMgr

    fun init(topicId: String) {
        Logger2.f(" WBManager init with topic id [$topicId]")
        // Repeated init calls reuse one scope; a new one is built only after release.
        if(ioScope == null){
            ioScope = CoroutineScope(Dispatchers.IO + CoroutineName("WBManager_Scope"))
        }
        // Each init passes the SDK a new listener bound to the current scope.
        wbSdkManager.initWbSDK(topicId, WBMessageListener(ioScope!!))
    }

    fun addListener(listener: IEWBEventLinstener){
        wbSdkManager.addListener(listener)
    }

    fun createView(ctx: Context) = wbSdkManager.createView(ctx)

    fun removeListener(listener: IEWBEventLinstener){
        wbSdkManager.removeListener(listener)
    }

    fun clearWhiteBroad() = wbSdkManager.clear()

    fun destroyWhiteBroad() = wbSdkManager.destroyWhiteboard()

    fun release() {
        Logger2.f(" Wb release")
        wbSdkManager.releaseWbSdk()
        ioScope?.cancel()
        ioScope = null
    }

    companion object {

        val instance: WBManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WBManager() }
    }

}
