/*
 * Routes call audio between the speaker and Bluetooth through AudioManager. On Android S and later
 * it uses the communication-device API, and below S it uses the older speakerphone and SCO calls.
 * AudioController extensions react to audio-focus changes. On focus gain, a coroutine on the
 * shared scope resets audio through EVSDK when the app is in the foreground, or posts a
 * ResetAudioEvent otherwise. startBlueTooth falls back to setSpeakerOn when no Bluetooth route can
 * be set. Several helpers block the calling thread with runBlocking for fixed delays.
 */
package com.gallatra.hjt.sdk

import android.content.Context
import android.media.AudioDeviceInfo.TYPE_BLUETOOTH_A2DP
import android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO
import android.media.AudioDeviceInfo.TYPE_BUILTIN_SPEAKER
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import android.media.AudioManager.OnAudioFocusChangeListener
import android.os.Build
import org.greenrobot.eventbus.EventBus
import com.gallatra.hjt.KoinComponentImp
import com.gallatra.hjt.event.ResetAudioEvent
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.sdkfw.GlobalCache
import com.gallatra.hjt.utils.ForegroundCheckTask
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinScopeComponent
import v3.Logger2

/**
 * Created on first use and shared by the focus listener and processAudioRouteEventsInScope.
 */
private val ioScope by lazy {
    CoroutineScope(Dispatchers.Default + CoroutineName("AudioManagerInfo_Scope"))
}

/**
 * Takes the Context from the component's own Koin scope when it is a KoinScopeComponent, and from
 * the root scope otherwise; any failure, such as no Context being registered, yields null.
 */
fun AudioController.getContextOrNull(): Context? = KoinComponentImp().let { comp ->
    runCatching {
        val scope = if (comp is KoinScopeComponent) comp.scope else comp.getKoin().scopeRegistry.rootScope
        scope.get<Context>()
    }.getOrNull()
}

fun isBluetoothScoOn(mAudioManager : AudioManager):Boolean {
    var flag = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val communicationDevice = mAudioManager.communicationDevice
        // A null communication device maps to type 0, which never equals TYPE_BLUETOOTH_SCO, so
        // the result is false.
        flag = (communicationDevice?.type ?: 0) == TYPE_BLUETOOTH_SCO
    }else{
        flag = mAudioManager.isBluetoothScoOn
    }
    Logger2.debug("isBluetoothScoOn : $flag")
    return flag
}

fun isBluetoothA2dpOn(mAudioManager : AudioManager):Boolean{
    var flag = false
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // On S and later this reports whether any A2DP output is attached, not whether audio is
        // currently routed to it.
        flag = mAudioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any { it.type == TYPE_BLUETOOTH_A2DP }
    }else{
        flag = mAudioManager.isBluetoothA2dpOn()
    }
    Logger2.debug("isBluetoothA2dpOn : $flag")
    return flag
}

/**
 * On S and later, enabling selects the first built-in speaker that setCommunicationDevice accepts;
 * if none is accepted, routing is left unchanged. Disabling clears the communication device rather
 * than choosing another one.
 */
fun setSpeakerOn(audioManager : AudioManager,enable:Boolean){
    val SDK_V = Build.VERSION.SDK_INT
    Logger2.info("setSpeakerOn : $enable ,SDK_V: $SDK_V")
    if (SDK_V >= Build.VERSION_CODES.S) {
        if (enable) {
            val availableCommunicationDevices = audioManager.availableCommunicationDevices
            if (availableCommunicationDevices.isNotEmpty()) availableCommunicationDevices.forEach { device->
                Logger2.info("AvailableCommunicationDevices: : type:${device.type}, addr:${device.address} ")
                if (device.type == TYPE_BUILTIN_SPEAKER ){
                    audioManager.apply {
                        val res = setCommunicationDevice(device)
                        Logger2.info("setCommunicationDevice type :${device.type}, res :$res")
                        if (res) {
                            // This non-local return leaves setSpeakerOn entirely, so the remaining
                            // devices are not tried.
                            return
                        }
                    }
                }
            }

        }else audioManager.clearCommunicationDevice()
    }else {
        audioManager.isSpeakerphoneOn = enable
    }
}

/**
 * Tries each available SCO or A2DP device in list order and stops at the first one that
 * setCommunicationDevice accepts.
 */
fun startBlueTooth(mAudioManager : AudioManager){
    Logger2.debug("startBlueTooth")
    runCatching {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val availableCommunicationDevices = mAudioManager.availableCommunicationDevices
            var hasTypeBluetooth = false
            if (availableCommunicationDevices.isNotEmpty()) for (device in availableCommunicationDevices) {
                Logger2.info("AvailableCommunicationDevices: : type:${device.type}, addr:${device.address} ")
                if (device.type == TYPE_BLUETOOTH_SCO || device.type == TYPE_BLUETOOTH_A2DP) {
                    val res = mAudioManager.setCommunicationDevice(device)
                    Logger2.info("setCommunicationDevice type :${device.type}, res :$res")
                    if (res) {
                        hasTypeBluetooth = true
                        break
                    }
                }
            }
            if (!hasTypeBluetooth) {
                Logger2.info("setCommunicationDevice type :${TYPE_BLUETOOTH_SCO},")
                // Throwing here sends the empty-list and all-rejected cases into onFailure, so
                // they get the same speaker fallback as an exception from startBluetoothSco below
                // S.
                throw IllegalStateException("setCommunicationDevice type :${TYPE_BLUETOOTH_SCO}, Error !!")
            }
        }else {
            mAudioManager.startBluetoothSco()
        }
    }.onFailure {
        // Fall back to the speaker when no Bluetooth route could be set
        Logger2.error("Start BlueTooth failure cause :${it.message}")
        setSpeakerOn(mAudioManager,true)
    }.onSuccess {
        Logger2.info("Start BlueTooth success")
    }

}

fun stopBluetooth(mAudioManager: AudioManager){
    Logger2.debug("stopBluetooth")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        // This also clears a speaker route chosen by setSpeakerOn.
        mAudioManager.clearCommunicationDevice()
    }else {
        mAudioManager.stopBluetoothSco()
    }
}

/**
 * Every read of this property builds a new listener instance, so a caller should keep the instance
 * it registers if it later abandons focus.
 */
val AudioController.exListener:OnAudioFocusChangeListener
    get() = OnAudioFocusChangeListener{focusChange ->
    Logger2.info("OnAudioFocusChangeListener : $focusChange")
    // The resulting label is only used for logging.
    val type = when(focusChange){
        AUDIOFOCUS_GAIN->{
            // The reset runs on the background scope, while checkWorkingDevice below blocks the
            // listener's own thread for 100 ms.
            ioScope.launch {
                Logger2.info("Reset audioInterruption")
                resetAudioWhenFocusGain()
            }
            checkWorkingDevice()
            "AUDIOFOCUS_GAIN"}
        AUDIOFOCUS_LOSS-> "AUDIOFOCUS_LOSS"
        AUDIOFOCUS_LOSS_TRANSIENT-> "AUDIOFOCUS_LOSS_TRANSIENT"
        AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK-> "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK"
        else -> "Other"
    }
    Logger2.info("OnAudioFocusChangeListener : $type")
}

/**
 * In the foreground, the SDK resets audio and onAudioReset is called. In the background, the reset
 * is left to whatever handles ResetAudioEvent on EventBus.
 */
fun AudioController.resetAudioWhenFocusGain() {
    Logger2.info("audioInterruption ")
    val isApp = ForegroundCheckTask.isAppForeground(GlobalCache.context)
    Logger2.info("Reset audioInterruption -- > isApp in Foreground : $isApp")
    if (isApp) {
        EVSDK.getInstance().appService.resetAudio()
        onAudioReset()
    } else EventBus.getDefault().post(ResetAudioEvent())
}

/**
 * Turns audioInterruption on and then off 500 ms later, and blocks the calling thread for that
 * whole time.
 */
fun AudioController.resetAudio(){
    Logger2.info("Reset audioInterruption")
    runBlocking {
        EVSDK.getInstance().appService.audioInterruption(true)
        delay(500)
        EVSDK.getInstance().appService.audioInterruption(false)
    }
}

/**
 * Returns at once. Each event runs in its own coroutine on a multi-threaded dispatcher, so quick
 * successive calls are not guaranteed to finish in order.
 */
fun AudioController.processAudioRouteEventsInScope(event:String,value:Int){
    ioScope.launch {
        processAudioRouteEvent(event, value)
    }
}

/**
 * Waits 100 ms on the calling thread. After that it only logs the current communication device on
 * S and later, and below S it only waits.
 */
fun AudioController.checkWorkingDevice(){
    runBlocking {
        delay(100)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val device = getAudioManager().communicationDevice
            Logger2.info("communicationDevice : type:${device?.type}, addr:${device?.address} ")
        }
    }
}
