/*
 * Sets up app-wide dependency injection with Koin and a shared Flutter engine group. Koin starts
 * once per process: two shared settings objects plus view models built fresh on each request, with
 * its log output sent through Logger2. The Flutter engine group lives in a top-level property that
 * must be set before anything reads it.
 */
package com.gallatra.hjt

import android.app.Application
import android.view.View
import androidx.activity.ComponentActivity
import com.gallatra.hjt.cache.AudioSettingsCache
import com.gallatra.hjt.call.CallIncomingViewModel
import com.gallatra.hjt.call.ConversationViewModel
import com.gallatra.hjt.call.WhiteBoardManager
import com.gallatra.hjt.fragment.chat.ChatViewModel
import com.gallatra.hjt.fragment.me.NetworkDetectionViewModel
import com.gallatra.hjt.fragment.me.ParametersViewModel
import com.gallatra.hjt.login.LoginSettings
import com.gallatra.hjt.login.viewmodel.LoginViewModel
import com.gallatra.hjt.viewmodel.AppMainViewModel
import com.gallatra.hjt.viewmodel.callstate.CallStateViewModel
import com.gallatra.hjt.viewmodel.me.MeFragViewModel
import com.gallatra.hjt.virtualbackground.VirtualBgViewModel
import com.gallatra.hjt.whiteboard.WhiteBoardControl
import io.flutter.embedding.engine.FlutterEngineGroup
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.logger.Logger
import org.koin.dsl.module
import v3.Logger2

/**
 * Marked volatile so every thread sees the flag once startKoin has run, letting later initKoin
 * calls skip a second start.
 */
@Volatile
private var hasKoinStart = false

/**
 * Singles: every lookup resolves to the one object made on the first request.
 */
private val singleModel by lazy {
    module {
        single { LoginSettings.getInstance() }
        single { AudioSettingsCache.getInstance()}
    }
}

private val resourcesModel by lazy {
    module {
    }
}

/**
 * Factories: each lookup builds a new view model, so callers do not share instances.
 */
private val viewModelModel by lazy {
    module {
        factory { LoginViewModel() }
        factory { ChatViewModel() }
        factory { VirtualBgViewModel() }
        factory { ConversationViewModel() }
        factory { NetworkDetectionViewModel() }
        factory { CallStateViewModel() }
        factory { AppMainViewModel() }
        factory { MeFragViewModel() }
        factory { ParametersViewModel() }
        factory { CallIncomingViewModel() }
        // the call screen's whiteboard, on the whiteBoard include of its layout
        factory<WhiteBoardManager> { (activity: ComponentActivity, root: View) ->
            WhiteBoardControl(activity, root.findViewById(R.id.white_board))
        }
    }
}

/**
 * Must be set by initFlutterEngineGroup before getEngineGroup, or reading it throws
 * UninitializedPropertyAccessException.
 */
lateinit var engineGroup: FlutterEngineGroup
fun HjtApp.initFlutterEngineGroup(){
    engineGroup = FlutterEngineGroup(this)
}
fun HjtApp.getEngineGroup(): FlutterEngineGroup {
    return engineGroup
}

fun Application.initKoin(){
    // Koin refuses a second start in the same process, so repeated calls return here.
    if (hasKoinStart ) return

    // Logs at INFO and above, each line prefixed with "[Koin]" and its level.
    val appLogger = object : Logger(Level.INFO) {
        override fun display(level: Level, msg: String) {
            when (level){
                Level.INFO -> Logger2.info("[Koin] [$level] $msg")
                Level.DEBUG -> Logger2.debug("[Koin] [$level] $msg")
                Level.ERROR -> Logger2.error("[Koin] [$level] $msg")
                // Warnings are written at debug level, not error.
                Level.WARNING , Level.NONE -> Logger2.debug("[Koin] [$level] $msg")
            }

        }
    }
    startKoin {
        logger(appLogger)
        androidContext(this@initKoin)
        modules(singleModel, viewModelModel)
    }
    hasKoinStart = true
}
