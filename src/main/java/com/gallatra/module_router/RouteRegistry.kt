package com.gallatra.module_router

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import android.util.Log

/**
 * Registers the app's ARouter routes without the arouter-compiler annotation processor and without
 * relying on ARouter's dex scan (which finds nothing on a JVM test host).
 *
 * The route tables are hand-written in the form arouter-compiler generates, in
 * com.alibaba.android.arouter.routes (ARouter$$Root$$app, ARouter$$Providers$$app, groups...).
 * They are handed to LogisticsCenter.register(className) - the hook that ARouter's own
 * auto-register Gradle plugin calls from LogisticsCenter.loadRouterMap() - before ARouter.init runs,
 * so ARouter.navigation(IEvCoreService::class.java) / build("/core_service/ev") find them. On a
 * device ARouter's class scan also finds the same classes; loading them twice only rewrites the same
 * map entries.
 */
object RouteRegistry {
    private val ROUTE_CLASSES = listOf(
        "ARouter\$\$Root\$\$app",
        "ARouter\$\$Providers\$\$app",
        "ARouter\$\$Root\$\$hjt",
        // ARouter's own services (interceptor, autowired), shipped in arouter-api
        "ARouter\$\$Root\$\$arouterapi",
        "ARouter\$\$Providers\$\$arouterapi",
    )

    fun register() {
        val register = runCatching {
            LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        }.getOrElse {
            Log.e(Route.TAG, "ARouter register hook not found", it)
            return
        }
        for (name in ROUTE_CLASSES) {
            runCatching { register.invoke(null, "com.alibaba.android.arouter.routes.$name") }
                .onFailure { Log.e(Route.TAG, "register $name failed", it) }
        }
    }
}
