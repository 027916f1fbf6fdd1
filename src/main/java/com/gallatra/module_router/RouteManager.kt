/*
 * Wraps ARouter behind a lazily created singleton. init registers routes and then initialises
 * ARouter. After that, the service properties and navigation helpers resolve paths from
 * Route.RoutePath. Service properties are looked up on first read and cached, so init must run
 * before that read. Each navTo call builds a Postcard for a fixed path, may add extras or intent
 * flags, and then navigates.
 */
package com.gallatra.module_router

import android.app.Application
import android.content.Intent
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter

class RouteManager private constructor() {

    companion object {
        val instance: RouteManager by lazy {
            RouteManager()
        }
    }

    private var hasInit = false

    fun init(application: Application) {
        if (hasInit) {
            throw RuntimeException("RouteManager has inited")
        }
        // routes are hand-registered (no arouter-compiler in this build), see RouteRegistry
        RouteRegistry.register()
        ARouter.init(application)
    }

    /**
     * Resolved once on first access. The nullable cast yields null when nothing is found at the
     * path, and that null stays cached.
     */
    val localService by lazy {
        ARouter.getInstance().build(Route.RoutePath.SERVICE_LOCATION).navigation() as ILocationService?
    }

    val aliYunService by lazy {
        ARouter.getInstance().build(Route.RoutePath.SERVICE_ALIYUN).navigation() as IAliYunService?
    }

    fun navToCallIncoming() {
        ARouter.getInstance().apply {
            this.build(Route.RoutePath.CALLINCOMING).apply {
                // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                navigation()
            }
        }
    }

    fun navToConversation() {
        ARouter.getInstance().build(Route.RoutePath.CONVERSATION).navigation()
    }

    fun navToServiceTerms(key: String?, value: Int) {
        ARouter.getInstance().build(Route.RoutePath.SERVICE_TERMS).withInt(key, value).navigation()
    }

    fun navToVirtualBgActivity() {
        ARouter.getInstance().build(Route.RoutePath.VIRTUALBACKGROUND).navigation()
    }

    /**
     *
     * @param ext 携带参数
     */
    @JvmOverloads
    fun navToLoginPage(ext: Pair<String, Any?>? = null, flags: Int? = null) {
        ARouter.getInstance().apply {
            this.build(Route.RoutePath.LOGIN_MAIN_PAGE).apply {
                ext?.let {
                    Log.d("navToLoginPage", "pair $it: ")
                    // withObject serialises the value through ARouter's SerializationService, here
                    // JsonServiceImpl, so the target reads it back from JSON.
                    withObject(it.first, it.second)
                }
                flags?.let {
                    addFlags(it)
                }
            }.navigation()
        }
    }

    /**
     *
     * @param ext 携带参数
     */
    @JvmOverloads
    fun navToLoginPageInvite(ext: Pair<String, Boolean>? = null, flags: Int? = null) {
        ARouter.getInstance().apply {
            this.build(Route.RoutePath.LOGIN_MAIN_PAGE).apply {
                ext?.let {
                    Log.d("navToLoginPage", "pair $it: ")
                    // Unlike navToLoginPage, the pair goes in as a plain boolean extra, so no
                    // serialisation step is involved.
                    withBoolean(it.first, it.second)
                }
                flags?.let {
                    addFlags(it)
                }
            }.navigation()
        }
    }

}
