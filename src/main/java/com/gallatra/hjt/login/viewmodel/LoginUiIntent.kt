/*
 * Defines the closed set of login-screen actions as subclasses of the sealed LoginUiIntent, a
 * UiIntent subtype, so a `when` over an intent can list every case. Each class carries the inputs
 * for one action as constructor values, such as server settings, credentials, phone numbers,
 * tokens, a route path or conference details. Objects stand for actions with no inputs. The
 * toString overrides build readable text, and any class without its own override falls back to the
 * simple class name.
 */
package com.gallatra.hjt.login.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import com.gallatra.hjt.model.LoginMobileParams
import com.gallatra.hjt.ui.UiIntent

sealed class LoginUiIntent : UiIntent() {

    /**
     * Inherited by every subclass without its own override, including the objects,
     * LoginWithTwoFactor, LoginWithSession, LoginWithIamToken, SetKeepLogin and AnonymousJoin, so
     * AutoLogin prints "AutoLogin" instead of the default name-plus-hash text.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }

    @StabilityInferred(parameters = 1)
    object UpdateInfo : LoginUiIntent()

    /**
     * All three values have defaults, so UpdateServer() carries an empty server and port with
     * https off; port stays a String and is not checked as a number here.
     */
    @StabilityInferred(parameters = 1)
    class UpdateServer(
        val server: String = "",
        val port: String = "",
        val enableHttps: Boolean = false
    ) : LoginUiIntent() {

        override fun toString(): String {
            // For example, server "host", port "443" and enableHttps true give "UpdateServer
            // [host:443 ,https:true]".
            return "UpdateServer [" + server + ":" + port + " ,https:" + enableHttps + "]"
        }
    }

    @StabilityInferred(parameters = 1)
    class UpDateLoginOutInfo(
        val info: LoginViewModel.LogoutDeviceInfo
    ) : LoginUiIntent() {

        override fun toString(): String {
            // String concatenation calls info's own toString, so the text depends on
            // LogoutDeviceInfo.
            return "UpDateLoginOutInfo: "+info
        }
    }

    @StabilityInferred(parameters = 1)
    class UpdateEnableHttps(
        val enable: Boolean = false
    ) : LoginUiIntent() {
        override fun toString(): String {
            return "UpdateEnableHttps [https:" + enable + "]"
        }
    }

    @StabilityInferred(parameters = 1)
    class UpdateAppSetting(
        val isCameraMute: Boolean = false,
        val isAudioMute: Boolean = false,
    ) : LoginUiIntent() {
        override fun toString(): String {
            // For example, isCameraMute true and isAudioMute false give "UpdateAppSetting
            // [isCameraMute:true ,isAudioMute:false]".
            return "UpdateAppSetting [isCameraMute:" + isCameraMute + " ,isAudioMute:" + isAudioMute + "]"
        }
    }

    @StabilityInferred(parameters = 1)
    class SaveMobileNumber(
        val mobileNumber: String = ""
    ) : LoginUiIntent() {

        override fun toString(): String {
            return "SaveMobileNumber [mobileNumber:" + mobileNumber + "]"
        }
    }

    @StabilityInferred(parameters = 1)
    class SaveUserAndPwd(
        val userName: String = "",
        val password: String = ""
    ) : LoginUiIntent() {

        override fun toString(): String {
            // Only userName goes into the text, and password is left out.
            return "SaveUserAndPwd [uName:" + userName + "]"
        }
    }

    @StabilityInferred(parameters = 1)
    class BindAccount(
        val userName: String = "",
        val password: String = ""
    ) : LoginUiIntent() {

        override fun toString(): String {
            // Returns a fixed name, so neither field appears in the text.
            return "BindAccount"
        }
    }

    /**
     * verificationCode has no default and must be passed, and with no override this prints only
     * "LoginWithTwoFactor".
     */
    @StabilityInferred(parameters = 1)
    class LoginWithTwoFactor(
        val verificationCode: String
    ) : LoginUiIntent()

    @StabilityInferred(parameters = 1)
    class LoginWithPassword(
        val userName: String = "",
        val password: String = ""
    ) : LoginUiIntent() {

        override fun toString(): String {
            // Returns a fixed name, so neither userName nor password appears in the text.
            return "LoginWithPassword"
        }
    }

    /**
     * Both values are required, unlike the defaulted fields of the password intents.
     */
    @StabilityInferred(parameters = 1)
    class LoginWithMobile(
        val phoneNumber: String,
        val code: String
    ) : LoginUiIntent() {
        override fun toString(): String {
            return "LoginWithMobile [phoneNumber:" + phoneNumber + " ,code:" + code + "]"
        }
    }

    /**
     * Both arguments are required, and with no override this prints only "LoginWithSession".
     */
    @StabilityInferred(parameters = 0)
    class LoginWithSession(
        val params: LoginMobileParams,
        val islocal: Boolean
    ) : LoginUiIntent()

    /**
     * Every value has a default, and as in UpdateServer the port is a String.
     */
    @StabilityInferred(parameters = 1)
    class LoginWithIamToken(
        val address: String = "",
        val isHttps: Boolean = false,
        val port: String = "",
        val iamToken: String = ""
    ) : LoginUiIntent()

    @StabilityInferred(parameters = 1)
    class RequestVerifyCode(
        val phoneNumber: String
    ) : LoginUiIntent() {
        override fun toString(): String {
            return "RequestVerifyCode [phoneNumber:" + phoneNumber + " ]"
        }
    }

    @StabilityInferred(parameters = 1)
    class PageRoute(
        val path: String
    ) : LoginUiIntent() {

        override fun toString(): String {
            // For example, path "settings" gives "PageRoute [path:settings ]", with a space before
            // the closing bracket.
            return "PageRoute [path:" + path + " ]"
        }
    }

    @StabilityInferred(parameters = 1)
    class UpdateSSO(
        val newSSO: String
    ) : LoginUiIntent() {

        override fun toString(): String {
            return "UpdateSSO [newsso:" + newSSO + "]"
        }
    }

    @StabilityInferred(parameters = 1)
    class SetKeepLogin(
        val keep: Boolean
    ) : LoginUiIntent()

    /**
     * These objects are single shared instances with no data, so a check against one matches only
     * by identity.
     */
    @StabilityInferred(parameters = 1)
    object CleanRecentConf: LoginUiIntent()

    @StabilityInferred(parameters = 1)
    object RequestTwoVerifyCode: LoginUiIntent()

    @StabilityInferred(parameters = 1)
    object UpdateCamAndMicSetting: LoginUiIntent()

    @StabilityInferred(parameters = 1)
    object AutoLogin: LoginUiIntent()

    /**
     * 匿名登录意图
     * @param isVideo 是否为视频会议
     * @param displayName 显示名称
     * @param confNum 会议号
     * @param isCameraMute 是否静音摄像头
     * @param isAudioMute 是否静音音频
     */
    @StabilityInferred(parameters = 1)
    class AnonymousJoin(
        val isVideo: Boolean = true,
        val displayName: String = "",
        val confNum: String,
        val isCameraMute: Boolean = true,
        val isAudioMute: Boolean = true
    ) : LoginUiIntent()
}
