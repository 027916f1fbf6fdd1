/*
 * Bridges the whiteboard SDK and the UI: registerSDKEvent subscribes to FlowBus events for one
 * lifecycle owner and republishes them as LiveData. Incoming frames are copied into surfaceBitmap
 * and, while the local side is sending, pushed to the SDK's screen capture. Pen, clear and undo
 * calls are forwarded to the WBManager singleton, and pen changes also post an updated
 * WBEditStatus. The class owns surfaceBitmap and pauseBitmap and recycles both in clearBitmap,
 * which onCleared also calls; initPauseBitmap must run before sendPauseBitmapIfSending has
 * anything to send.
 */
package com.gallatra.hjt.whiteboard.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.coroutineScope
import com.gallatra.hjt.R
import com.gallatra.hjt.base.KoinViewModel
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.ktx.AppCoroutine
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.BitmapUtils
import com.gallatra.hjt.utils.ToastUtils
import com.gallatra.hjt.whiteboard.OnAllMessageReceivedFlag
import com.gallatra.hjt.whiteboard.WBManager
import com.gallatra.hjt.whiteboard.WBOnBitMapReceiveWrapper
import com.gallatra.hjt.whiteboard.WbConnectEvent
import com.gallatra.hjt.whiteboard.event.WhiteBoardSupport
import com.gallatra.hjt.whiteboard.model.PenStatus
import com.gallatra.hjt.whiteboard.model.UndoType
import com.gallatra.hjt.whiteboard.model.WBEditStatus
import com.gallatra.hjt.whiteboard.model.WBEraser
import com.gallatra.hjt.whiteboard.model.WBFluorescentPenStatus
import com.gallatra.hjt.whiteboard.model.WBPenStatus
import com.gallatra.hjt.whiteboard.model.WbUIState
import em.common.IEWBEventLinstener
import em.engine.WbSurfaceView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.get
import v3.Logger2

class WBViewModel : KoinViewModel() {
    /**
     * Starts from a default WBEditStatus, so the copy calls in setWbPen normally have a value to
     * copy.
     */
    private val _wbEditStatus = MutableLiveData(WBEditStatus())
    val wbEditStatus: LiveData<WBEditStatus> = _wbEditStatus

    /**
     * Nullable read; if the value were null, setWbPen would post null instead of a status.
     */
    private val currentStatus
        get() = _wbEditStatus.value

    private val _wbConnectEventLiveData = MutableLiveData<WbConnectEvent>()
    val wbConnectEventLiveData: LiveData<WbConnectEvent> = _wbConnectEventLiveData

    private val _wbUIState: MutableLiveData<WbUIState> = MutableLiveData(WbUIState())
    val wbUIState: LiveData<WbUIState> = _wbUIState

    /**
     * Created on first access; this class only ever posts true to it, once the sticky all-messages
     * event arrives.
     */
    private val _wbAllMessageReceiveFlag by lazy { MutableLiveData(false) }
    val wbAllMessageReceiveFlag: LiveData<Boolean>
        get() = _wbAllMessageReceiveFlag
    private val _supportWbTypeLiveData = MutableLiveData<WhiteBoardSupport>()
    val supportWbTypeLiveData: LiveData<WhiteBoardSupport> = _supportWbTypeLiveData
    /**
     * Null until the first WhiteBoardSupport event has been posted and delivered.
     */
    val supportType: WhiteBoardSupport?
        get() = _supportWbTypeLiveData.value

    data class SendState(val isSending: Boolean = false, val isReceiving: Boolean = false)

    //白板模块本地保存当前互动是收端还是发端
    private var _wbShareState: MutableStateFlow<SendState> = MutableStateFlow(SendState())
    val wbShareState: StateFlow<SendState> = _wbShareState

    private var _wbShareStateLiveData: MutableLiveData<SendState> = MutableLiveData()
    val wbShareStateLiveData: LiveData<SendState> = _wbShareStateLiveData
    val wbShowStateLiveData = MutableLiveData(false)
    /**
     * Reads the StateFlow synchronously, so it reflects an updateShareState call only after that
     * call's coroutine has run.
     */
    private val isSendingState
        get() = _wbShareState.value.isSending
    var wbShowingState: Boolean = false

    /**
     * Holds a private mutable copy of the latest received frame, independent of the bus's bitmap,
     * which is recycled after each event.
     */
    private var surfaceBitmap: Bitmap? = null
    private var pauseBitmap: Bitmap? = null

    /**
     * The parameter order differs from SendState's, but the arguments are mapped by position
     * correctly. If the lifecycle is already destroyed, the launch is cancelled and the state
     * stays unchanged.
     */
    fun updateShareState(lifecycle: Lifecycle, isReceiving: Boolean, isSending: Boolean) {
        lifecycle.coroutineScope.launch {
            _wbShareState.emit(SendState(isSending, isReceiving))
        }
    }
    /**
     * Created on first use; jobs launched here run on Dispatchers.IO and are not bound to any
     * lifecycle.
     */
    private val ioScope by lazy {
        CoroutineScope(Dispatchers.IO)
    }

    /**
     * After this, sendPauseBitmapIfSending sends nothing until initPauseBitmap decodes the image
     * again.
     */
    fun clearBitmap() {
        Logger2.info("[WhiteBroadControl] clearBitmap")
        BitmapUtils.recycleIfNotRecycle(surfaceBitmap)
        BitmapUtils.recycleIfNotRecycle(pauseBitmap)
        surfaceBitmap = null
        pauseBitmap = null
    }
    fun updateUiState(isShowing: Boolean) {
        wbShowingState = isShowing
        Logger2.debug("update wbshowing state $isShowing")
    }

    fun updateViewState(hasInit: Boolean) {
        // postValue only keeps the last value posted before the main thread runs, so rapid calls
        // deliver only the final hasViewInit.
        _wbUIState.postValue(_wbUIState.value?.copy(hasViewInit = hasInit))
    }
    /**
     * Each subscription lives as long as lifecycleOwner, so registering twice for the same owner
     * would deliver every event twice.
     */
    fun registerSDKEvent(lifecycleOwner: LifecycleOwner) {
        FlowBus.with<WbConnectEvent>(WbConnectEvent::class.java.name)
            .register(lifecycleOwner) {
                _wbConnectEventLiveData.postValue(it)
                // A connect event discards any sticky WBEditStatus, so a later sticky subscriber
                // does not replay a stale edit status.
                FlowBus.withStick<WBEditStatus>(WBEditStatus::class.java.name).removeStick()
            }
        FlowBus.withStick<WhiteBoardSupport>(WhiteBoardSupport::class.java.name)
            .register(lifecycleOwner) {
                _supportWbTypeLiveData.postValue(it)
                // The sticky support event is consumed once; removing it stops re-registration on
                // a new owner from replaying it.
                FlowBus.withStick<WhiteBoardSupport>(WhiteBoardSupport::class.java.name).removeStick()
            }
        FlowBus.with<WBOnBitMapReceiveWrapper>(WBOnBitMapReceiveWrapper::class.java.name)
            .register(lifecycleOwner) {
                Logger2.info("WB-debug : onSurfaceBitmap -> WBOnBitMapReceiveWrapper ")
                if (!it.btm.isRecycled) {
                    BitmapUtils.recycleIfNotRecycle(surfaceBitmap)
                    surfaceBitmap = null
                    surfaceBitmap = it.btm.copy(Bitmap.Config.ARGB_8888, true)
                    // Only a sending side forwards frames; a receiving-only side just keeps
                    // surfaceBitmap for savePic.
                    if (isSendingState) {
                        val recycled = it.btm.isRecycled
                        Logger2.info("setScreenCapture:  src:[${it}] isRecycled?:[${recycled}]")
                        EVSDK.getInstance().appService.setScreenCapture(surfaceBitmap)
                    }
                }
                BitmapUtils.recycleIfNotRecycle(it.btm)
            }
        Logger2.info("register AllMessageReceive")
        FlowBus.withStick<OnAllMessageReceivedFlag>(OnAllMessageReceivedFlag::class.java.name).register(lifecycleOwner) {
            Logger2.debug("AllMessageReceiv post $it")
            _wbAllMessageReceiveFlag.postValue(true)
            FlowBus.withStick<OnAllMessageReceivedFlag>(OnAllMessageReceivedFlag::class.java.name).removeStick()
        }
    }

    /**
     * Saves the latest frame off the main thread and shows the toast through the caller's scope.
     * With no frame received yet, it does nothing.
     */
    fun savePic(scope: LifecycleCoroutineScope) {
        val context = get<Context>()
        AppCoroutine.hjtIO.launch {
            val bitmap = surfaceBitmap
            if (bitmap != null) {
                Logger2.debug("savePic from wbsurfaceView ${bitmap.height} * ${bitmap.width} size:${bitmap.byteCount}")
                Logger2.debug("savePic in croutine ${coroutineContext}" )
                // recycle = false keeps surfaceBitmap usable for later saves and screen captures.
                val saved = saveBitmap2Dir(bitmap, ctx = context, recycle = false)
                if (saved) {
                    scope.launch { ToastUtils.show(context, R.string.screen_cap_saved) }
                    Logger2.info("onSave: Cap pic save success")
                } else {
                    Logger2.info("onSave: Cap pic save failed")
                }
            }
        }
    }

    /**
     * Writes into the "whiteBoard" directory; the default recycles the bitmap, which savePic
     * overrides.
     */
    private fun saveBitmap2Dir(bitmap: Bitmap, ctx: Context,
                               recycle: Boolean = true): Boolean {
        return BitmapUtils.saveBitmap2Dir(bitmap,ctx ,"whiteBoard", recycle)
    }

    fun destroyWhiteBroad() {
        WBManager.instance.destroyWhiteBroad()
    }

    fun setWbPenInScope(penStatus: PenStatus) {
        ioScope.launch {
            setWbPen(penStatus)
        }
    }

    /**
     * The three SDK calls run first, so if any of them throws, no edit status is posted and only
     * the error is logged. An eraser updates usingPenStatus only, keeping the last pen and
     * highlighter settings for when the user switches back.
     */
    private fun setWbPen(penStatus: PenStatus) {
        try {
            WBManager.instance.wbSdkManager.setShapeType(penStatus.paintShape)
            WBManager.instance
                .wbSdkManager.setPenColor(penStatus.paintColor, penStatus.paintAlpha)
            WBManager.instance.wbSdkManager.setLineWidth(penStatus.paintWidth)
            when (penStatus) {
                is WBPenStatus -> _wbEditStatus.postValue(
                    currentStatus?.copy(
                        usingPenStatus = penStatus,
                        wbPenStatus = penStatus
                    )
                )

                is WBFluorescentPenStatus -> _wbEditStatus.postValue(
                    currentStatus?.copy(
                        usingPenStatus = penStatus,
                        wbFluorescentPenStatus = penStatus
                    )
                )

                is WBEraser -> _wbEditStatus.postValue(
                    currentStatus?.copy(
                        usingPenStatus = penStatus
                    )
                )
            }
        } catch (e: Throwable) {
            Logger2.error("Error in setWbPen : ${e.message}")

        }
    }

    //清空白板
    fun clearWB() {
        ioScope.launch {
            WBManager.instance.clearWhiteBroad()
        }
    }

    /**
     * Switches the SDK's undo mode to the Type3Sec variant; undo(step) below performs the actual
     * undo.
     */
    fun undo3() {
        val sdkManager = WBManager.instance.wbSdkManager
        sdkManager.setUndoType(UndoType.Type3Sec())
    }

    fun setUndoTypeNoaction() {
        val sdkManager = WBManager.instance.wbSdkManager
        sdkManager.setUndoType(UndoType.TypeNoAction())
    }

    /**
     * Passes the SDK's nullable result straight through to the caller.
     */
    fun undo(step: Int): Boolean? = WBManager.instance.wbSdkManager.undo(step)

    /**
     * Frees both bitmaps before the ViewModel is torn down.
     */
    override fun onCleared() {
        clearBitmap()
        super.onCleared()
    }

    fun addListener(listener: IEWBEventLinstener) {
        WBManager.instance.addListener(listener)
    }

    fun removeListener(listener: IEWBEventLinstener) {
        WBManager.instance.removeListener(listener)
    }

    /**
     * When CacheManager reports idle, both bitmaps are released and nothing is sent. Otherwise
     * pauseBitmap is sent only while sending and only if it is present and not recycled. Example:
     * not idle, isSending true, pauseBitmap decoded → one setScreenCapture on IO.
     */
    fun sendPauseBitmapIfSending() {
        Logger2.info("[WhiteBroadControl] sendPauseBitmapIfSending: is Sending ${isSendingState} , isIDEL :${CacheManager.getInstance().isIdle()}")
        if (CacheManager.getInstance().isIdle()) {
            clearBitmap()
            return
        }
        val isSending = isSendingState
        Logger2.info("is Sending $isSending")
        if(pauseBitmap?.isRecycled == true) {
            return
        }
        if (isSending && pauseBitmap != null) {
            ioScope.launch {
                EVSDK.getInstance().appService.setScreenCapture(pauseBitmap)
            }
        }
    }

    fun initPauseBitmap() {
        val options = BitmapFactory.Options()
        // A sample size of 2 halves width and height, so the decoded image has a quarter of the
        // pixels.
        options.inSampleSize = 2
        pauseBitmap = BitmapFactory.decodeResource(get<Context>().resources, R.mipmap.bg, options)
    }

    fun createView(ctx: Context): WbSurfaceView {
        return WBManager.instance.createView(ctx)
    }

    /**
     * Returns the mutable LiveData itself, so callers can post share states that observers of
     * wbShareStateLiveData receive.
     */
    fun getOriginShareStateLiveDate() = _wbShareStateLiveData
}
