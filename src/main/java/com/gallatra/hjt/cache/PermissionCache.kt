/*
 * Records, per permission string, whether that permission has already been requested, in private
 * SharedPreferences named by key and behind one lazily created instance. Lookups read a boolean
 * that defaults to false, and setters store true and never clear it.
 */
package com.gallatra.hjt.cache

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import kotlin.LazyThreadSafetyMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PermissionCache private constructor() : KoinComponent {
    private val key = "PermissionCache"
    private val context: Context by inject()

    /**
     * Built on first use, so the Koin-injected Context is only resolved then and must be
     * registered before any lookup or setter runs.
     */
    private val sp  by lazy {
       context.getSharedPreferences(key, Context.MODE_PRIVATE)
    }

    /**
     * Returns true for an empty array because all holds vacuously, while
     * hasAnyPermissionsRequested returns false for the same input.
     */
    fun hasAllPermissionsRequested(permissionsMeeting : Array<String>) = permissionsMeeting.all {
        hasPermissionRequested(it)
    }

    fun hasAnyPermissionsRequested(permissionsMeeting : Array<String>) = permissionsMeeting.any {
        hasPermissionRequested(it)
    }

    fun hasPermissionRequested(string: String) = (
            sp?.getBoolean(string, false)?:false
    ).also { Log.d(key, "get hasMeetingRequested: $string ->  $it") }

    fun setPermissionRequested(string : String) {
        sp?.edit()?.putBoolean(string, true)?.apply()
        Log.d(key, "set hasMeetingRequested: $string ->  true")
    }

    fun setPermissionsRequested(string : Array<String>) {
        // Each permission gets its own editor and apply call instead of one batched edit.
        string.forEach { permission ->
            sp?.edit()?.putBoolean(permission, true)?.apply()
            Log.d(key, "set hasMeetingRequested: $permission ->  true")
        }
    }

    companion object {

        @get:JvmName("instance")
        val instance : PermissionCache by lazy (LazyThreadSafetyMode.SYNCHRONIZED) {
            PermissionCache()
        }

        /** Callers use both forms, PermissionCache.instance and PermissionCache.getInstance(). */
        @JvmStatic
        fun getInstance(): PermissionCache = instance

    }
}
