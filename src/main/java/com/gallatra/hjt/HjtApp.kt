package com.gallatra.hjt

import android.app.Application
import androidx.work.Configuration
import com.gallatra.hjt.sdkfw.EVSDKappExt.initApp

/**
 * The application: Koin first (the splash's view model resolves through it), then the SDK wrapper
 * (its privacy-gated services start only once the privacy policy is agreed), then the Flutter
 * engine group that the chat screens share. WorkManager (the daily log cleaning) starts on first
 * use with the default configuration.
 */
class HjtApp : Application(), Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        initKoin()
        initApp()
        initFlutterEngineGroup()
    }
}
