/*
 * Carries a login outcome as a numeric code and a message, plus either an optional action string
 * or an anonymous flag, and names the known codes as constants. The first constructor stores
 * action and leaves isAnonymous false. The second sets action to null and stores the given flag.
 */
package com.gallatra.hjt.event

/**
 * 通知入网结果
 *
 */
class LoginResultEvent {
    val code    : Int
    val message : String
    val action  : String?

    var isAnonymous : Boolean = false

    constructor(code: Int, message: String, action: String?) {
        this.code = code
        this.message = message
        this.action = action
    }
    constructor(code: Int, message: String, isAnonymous: Boolean) {
        this.code = code
        this.message = message
        this.action  = null
        this.isAnonymous = isAnonymous
    }

    override fun toString(): String =
        "LoginResultEvent(code=$code, message='$message', action=$action, isAnonymous=$isAnonymous)"

    companion object {
        const val LOGIN_ERROR_1002 = 1002
        const val LOGIN_ERROR_1104 = 1104
        const val LOGIN_ERROR_11104= 11104
        const val LOGIN_ERROR_SHOULD_NOT_APP_LOGIN_CENTER_ZONE = 1136
        const val LOGIN_ERROR_1101 = 1101
        const val LOGIN_ERROR_1102 = 1102
        const val LOGIN_ERROR_1112 = 1112
        const val LOGIN_SDK_ERROR_8 = -9

        const val LOGOUT_REASON_DUPLICATE_DEVICE = 22 // the same account has been logged in on another device

        const val LOGIN_SUCCESS = 0
        const val LOGIN_FAIL = -1
        const val LOGIN_ANONYMOUS_FAILED = -5
        const val LOGIN_ERROR_1124 = 1124
        const val LOGIN_ERROR_10009 = 10009

        const val LOGIN_RELOGIN_NEEDED = 18

        const val LOGIN_ERROR_8 = 8

        const val LOGIN_ERROR_9 = 9

        const val LOGIN_SDK_ERROR_1127 = 1127

        /**
         * These string constants fit the action field, which only the first constructor can set to
         * a non-null value.
         */
        const val GET_TWO_FACTOR_AUTH_CODE = "getTwoFactorAuthCode"
        const val LOGIN_WITH_TWO_FACTOR_AUTH_CODE = "loginWithTwoFactorAuthCode"

    }
}
