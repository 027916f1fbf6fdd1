/*
 * Holds one lazily created, process-wide instance whose volatile loginRetry flag starts as true.
 */
package com.gallatra.hjt.login.viewmodel

import kotlin.jvm.JvmStatic
import kotlin.jvm.Volatile

class LoginViewCache private constructor(){

    @Volatile
    var loginRetry = true

    companion object {
        @JvmStatic
        val instance: LoginViewCache by lazy { LoginViewCache() }
    }
}
