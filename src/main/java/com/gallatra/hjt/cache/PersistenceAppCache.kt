/*
 * Keeps one app-wide SharedPreferences store, opened through Koin when the synchronized lazy
 * instance is first read, and writes the cloud-login flag to it.
 */
package com.gallatra.hjt.cache

import android.content.Context
import android.content.SharedPreferences
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class PersistenceAppCache private constructor() : KoinComponent {

    companion object {

        private const val KEY = "PersistenceAppCache"
        private const val KEY_IS_CLOUD_LOGIN = "is_cloud_login"

        @JvmStatic
        val instance : PersistenceAppCache by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            PersistenceAppCache()
        }

    }

    /**
     * Context is fetched from Koin during construction, so the first access to instance fails
     * unless Koin already provides a Context.
     */
    private var sp : SharedPreferences? = get<Context>().getSharedPreferences(KEY, Context.MODE_PRIVATE)

    fun setCloudLogin(isLogin: Boolean) {
        sp?.edit()?.putBoolean(KEY_IS_CLOUD_LOGIN, isLogin)?.apply()

    }
}
