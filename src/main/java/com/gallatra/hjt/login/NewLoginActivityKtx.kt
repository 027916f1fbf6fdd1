/*
 * Extension functions that connect the login screen to call-state events and invite events.
 * collectCallEventFlow collects CallStateViewModel events and turns them into a connecting dialog,
 * toasts, the call, conversation or waiting-room screens, and a password prompt. Its IDLE branch
 * only sets showMeetingEndFlag, and showMeetingEndDialog later reads that flag. Web invites arrive
 * as a boolean intent extra, checked at ON_CREATE, and lead to an anonymous call through
 * LoginService. Invite logins arrive as a sticky FlowBus event, which is consumed once and becomes
 * a LoginViewModel intent. Most dialog and login work is handed to doOnceInLifeCycle with
 * ON_RESUME, and appConnectDialog must be built by collectCallEventFlow before the show and hide
 * helpers can act on it.
 */
package com.gallatra.hjt.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gallatra.hjt.R
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.call.Conversation
import com.gallatra.hjt.call.P2pCallActivity
import com.gallatra.hjt.call.WaitingRoom
import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.event.CallEvent
import com.gallatra.hjt.flowbus.FlowBus
import com.gallatra.hjt.invite.InviteLoginEvent
import com.gallatra.hjt.invite.InviteLoginType
import com.gallatra.hjt.ktx.doOnceInLifeCycle
import com.gallatra.hjt.ktx.toast
import com.gallatra.hjt.login.viewmodel.LoginUiIntent
import com.gallatra.hjt.login.viewmodel.LoginViewCache
import com.gallatra.hjt.login.viewmodel.LoginViewModel
import com.gallatra.hjt.model.ConferenceType
import com.gallatra.hjt.model.InviteAuthType
import com.gallatra.hjt.model.LoginMobileParams
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.ToastUtils
import com.gallatra.hjt.utils.dialog.AppConnectDialog
import com.gallatra.hjt.utils.dialog.AppDialog
import com.gallatra.hjt.viewmodel.callstate.CallStateViewModel
import com.gallatra.hjt.viewmodel.callstate.CallUiIntent
import com.gallatra.hjt.viewmodel.callstate.ConnectEvent
import com.gallatra.hjt.viewmodel.callstate.showFilterToast
import java.util.Arrays
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import v3.Logger2

/**
 * The observer reacts only to ON_CREATE and ignores every other event. The invite check is skipped
 * while CacheManager reports a meeting in progress, so an invite does not start an anonymous call
 * during an ongoing one.
 */
fun NewLoginActivity.addExtLifecycleObserver() {
    this.lifecycle.addObserver(LifecycleEventObserver { _, event: Lifecycle.Event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                if (!CacheManager.getInstance().isInMeeting) {
                    handleWebInvite(this.intent, "onCreate")
                }
            }
            else -> ""
        }
    })
}

/**
 * This creates appConnectDialog before either collector starts. showConnectingDialog and
 * hideConnectingDialog do nothing while that field is null.
 */
fun NewLoginActivity.collectCallEventFlow() {
    // Koin resolves this against the activity's view model store, so sendShowDialogIntent's lookup
    // gets the same instance whose events are collected here.
    val callStateViewModel: CallStateViewModel by viewModel()
    appConnectDialog = AppConnectDialog.Builder(this)
        .createDialog()
    lifecycleScope.launch {
        // With CREATED, collection goes on while the activity is stopped and ends only when the
        // lifecycle falls below CREATED on destroy.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            callStateViewModel.uiEventFlow.collect { event: ConnectEvent ->
                Logger2.info( " newConnect receive " + event)
                when (event) {
                    is ConnectEvent.CUiEvent -> {
                        if (event.isConnecting) showConnectingDialog()
                        else hideConnectingDialog(event.finishImmediately)
                    }
                    is ConnectEvent.CToastEvent -> event.showFilterToast(this@collectCallEventFlow)

                    is ConnectEvent.CEvent -> {
                        val callState = event.event.callState
                        when (callState)  {
                            CallState.PEERCONNECTED -> {
                                // Show the connecting dialog briefly before opening the P2P call screen
                                showConnectingDialog()
                                // This suspends the collector itself, so any later call events
                                // wait at least one second before they are handled.
                                delay(1000L)
                                // With true, the dismiss waits 200 ms after the next resume, so
                                // the dialog can still be visible when P2pCallActivity opens.
                                hideConnectingDialog(true)
                                lifecycleScope.launch {
                                    val intent = Intent(this@collectCallEventFlow, P2pCallActivity::class.java)
                                    // NO_HISTORY keeps P2pCallActivity off the back stack once it
                                    // is left, and NEW_TASK applies the standard new-task launch
                                    // behaviour.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                }
                            }
                            CallState.IDLE -> {
                                Logger2.info("event : " + event.event.code)
                                // Only codes listed in CallEvent.dialogCodes set the flag. No
                                // dialog is shown here; showMeetingEndDialog shows it later and
                                // clears the flag.
                                if (CallEvent.dialogCodes.contains(event.event.code)) {
                                    val arrayStr = Arrays.toString(CallEvent.dialogCodes.toTypedArray())
                                    Logger2.info("Event code in $arrayStr, show Dialog ")
                                    showMeetingEndFlag = true
                                }
                            }
                            CallState.CONNECTED -> {
                                // A connected call needs a cached peer. Without one the user gets
                                // a toast and stays on this screen.
                                if (CacheManager.getInstance().peer != null) {
                                    startActivity(Intent(this@collectCallEventFlow, Conversation::class.java))
                                } else {
                                    toast("Error Peer null")
                                }
                            }
                            CallState.ONHOLD -> {
                                WaitingRoom.actionStart(this@collectCallEventFlow)
                            }
                            CallState.AUTHORIZATION -> {
                                // The connecting dialog is hidden only once the password dialog is
                                // actually displayed, through the afterShow callback. A null or
                                // empty number shows no prompt and leaves the connecting dialog as
                                // it is.
                                showAnonymousJoinPasswordDialog(event.event.number) { hideConnectingDialog(true, ) }
                            }
                            else -> ""
                        }
                    }
                }
            }
        }
    }

    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // This block runs again on every resume, so a connecting dialog still open when the
            // activity comes back to the front is dismissed at once.
            if (appConnectDialog?.isShowing == true) appConnectDialog?.dismiss()
        }
    }
}

@JvmOverloads
fun gotoAnonymousMeeting(activity: Activity, joinparam: JoinMeetingParam? = null) {
    val cacheJoinParam = CacheManager.getInstance().joinMeetingParam
    Logger2.info("joinpar :$joinparam ,cache joinpar :$cacheJoinParam")
    // The function goes on when either the argument or the cached join parameter exists, and
    // returns only when both are null.
    if (joinparam == null && CacheManager.getInstance().joinMeetingParam == null) return
    EVSDK.instance.appService.setUserInLogin(false)
    Logger2.info("CALL PROCESSING - start Anonymous Call $activity")
    // The anonymous flag is set before anonymousMakeCall runs, and the user is marked as not
    // logging in before either step.
    CacheManager.getInstance().isAnonymousCall = true
    LoginService.anonymousMakeCall()
}

fun NewLoginActivity.handleWebInvite(intent: Intent?, funcFrom: String = "") {
    Logger2.info("[$funcFrom] handleWebInvite intent empty? ${intent == null}")
    // A null intent skips both the check and the call.
    intent?.let {
        if (!hasWebInvite(intent)) {
            Logger2.info("handleWebInvite Login is not Invited")
            return
        } else {
            Logger2.info("handleWebInvite Login Invited to dialOut")
        }
        gotoAnonymousMeeting(this@handleWebInvite)
        // Writing false back onto the activity's own intent makes a later hasWebInvite check on it
        // return false, so the same invite is not dialled twice.
        this@handleWebInvite.intent.putExtra("key_web_invite", false)
    }
}

fun NewLoginActivity.hasWebInvite(intent: Intent?): Boolean {
    var hasInvited = false
    intent?.let {
        // A missing extra reads as false, and a null intent also leaves the result false.
        hasInvited = it.getBooleanExtra("key_web_invite", false)
    }
    intent?.extras?.remove("key_web_invite")
    return hasInvited
}

fun NewLoginActivity.hideConnectingDialog(finishImmediately: Boolean) {
    doOnceInLifeCycle(Lifecycle.Event.ON_RESUME) {
        lifecycleScope.launch {
            // The dialog is captured once, before the wait. The showing check after the delay
            // covers a dialog closed in the meantime, for example by the RESUMED collector.
            val dialog = appConnectDialog ?: return@launch
            // true waits 200 ms and false waits 1500 ms, so finishImmediately gives the shorter
            // wait.
            delay(if (finishImmediately) 200L else 1500L)
            if (dialog.isShowing) dialog.dismiss()
        }
    }
}

fun NewLoginActivity.receiveFlowBus(loginViewModel: LoginViewModel) {
    val loginEventName = InviteLoginEvent::class.java.name
    // The event is sticky, so one posted before this registration is still delivered here.
    FlowBus.withStick<InviteLoginEvent>(loginEventName)
        .register(this) { event ->
            Logger2.debug("Receive Sticky Event -> IamToken from [InviteActivity]${event.info}")
            when (event.type) {
                InviteLoginType.SESSION_LOGIN -> {
                    Logger2.info("Do Session Login ${event.info}")
                    Logger2.info("network connected, start auto login")
                    // Each branch only schedules its login with doOnceInLifeCycle. The sticky
                    // event is removed right after the when, so removal happens before the
                    // scheduled login runs.
                    doOnceInLifeCycle(Lifecycle.Event.ON_RESUME) {
                        val params = LoginMobileParams().apply {
                            mobileNumber = event.info.account
                            port = event.info.port
                            token = event.info.token
                            serverAddress = event.info.host
                        }
                        val locationUri = event.info.isLocationUri
                        loginViewModel.sendUiIntent(LoginUiIntent.LoginWithSession(params, locationUri))
                    }
                }
                InviteLoginType.IAM_TOKEN_LOGIN -> {
                    Logger2.info("Do IamToken Login ${event.info}")
                    // loginRetry is cleared before the token login is scheduled. A null host, port
                    // or token is then sent as an empty string.
                    LoginViewCache.instance.loginRetry = false
                    doOnceInLifeCycle(Lifecycle.Event.ON_RESUME) {
                        loginViewModel.sendUiIntent(
                            LoginUiIntent.LoginWithIamToken(
                                event.info.host ?: "",
                                event.info.isHttps,
                                event.info.port ?: "",
                                event.info.iamToken ?: ""
                            )
                        )
                    }
                }
                InviteLoginType.WEBINAR_LOGIN -> {
                    // Both checks must pass: a webinar conference type and an account auth type.
                    // Otherwise the event is dropped, but it is still removed below.
                    if (ConferenceType.getConferenceType(event.info.conferenceType) is ConferenceType.WEBINAR &&
                        InviteAuthType.getConferenceType(event.info.authType) is InviteAuthType.ACCOUNT) {
                        Logger2.info("Do Webinar Login")
                        doOnceInLifeCycle(Lifecycle.Event.ON_RESUME) {
                            routeWebinar(event.info, loginViewModel)
                        }
                    }
                }
                InviteLoginType.AUTHTYPE1_LOGIN_NO_CONF_TYPE -> {
                    if (InviteAuthType.getConferenceType(event.info.authType) is InviteAuthType.ACCOUNT) {
                        Logger2.info("Do Auth1 Login")
                        doOnceInLifeCycle(Lifecycle.Event.ON_RESUME) {
                            routeAuth1Login(event.info, loginViewModel)
                        }
                    }
                }
                else -> {}
            }

            // This runs for every event type, the else branch included, so a sticky invite event
            // is handled once per registration.
            FlowBus.withStick<InviteLoginEvent>(loginEventName).removeStick()
        }
}

fun NewLoginActivity.sendShowDialogIntent() {
    val callStateViewModel: CallStateViewModel by viewModel()
    // This sends an intent to the view model instead of touching the dialog. Any uiEventFlow event
    // it leads to is handled by collectCallEventFlow's collector.
    callStateViewModel.sendUiIntent(CallUiIntent.ShowConnecting(true))
}

fun NewLoginActivity.showAnonymousJoinPasswordDialog(sipNumber: String?, afterShow: () -> Unit = {}) {
    // sipNumber is used only as this guard. When it is null or empty, no dialog is built and
    // afterShow never runs.
    if (sipNumber.isNullOrEmpty()) return
    // The input observer updates this local on every change, and the OK button reads it, so the
    // two callbacks share the typed value.
    var password = ""
    passwordDialog = AppDialog.Builder(this)
        .setCancelBtn(getString(R.string.dialog_cancel)) {
            Logger2.info("showPasswordDialog cancel click ,endcall ")
            // Cancel ends the pending call, not just the dialog.
            EVSDK.instance.appService.callEnd()
            passwordDialog?.dismiss()
        }
        .setInputObserver { password = it }
        .setOkBtn(getString(R.string.dialog_ok)) {
            Logger2.info("showPasswordDialog ok click ,resume call ")
            // An empty password keeps the dialog open with a toast. A non-empty one is saved into
            // the cached join parameter, and the anonymous call is placed again.
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showToast(this@showAnonymousJoinPasswordDialog, R.string.password_msg)
            } else {
                passwordDialog?.dismiss()
                CacheManager.getInstance().joinMeetingParam.password = password
                LoginService.anonymousMakeCall()
            }
        }
        .setTitle(getString(R.string.password_msg))
        .createDialog()

    // The listener is attached before show(), so afterShow runs when the dialog first appears.
    passwordDialog?.setOnShowListener {
        afterShow.invoke()
    }
    passwordDialog?.show()
}

fun NewLoginActivity.showConnectingDialog() {
    doOnceInLifeCycle(Lifecycle.Event.ON_RESUME) {
        lifecycleScope.launch {
            // The password prompt takes priority: while it is visible, the connecting dialog is
            // not shown.
            if (passwordDialog?.isShowing == true) return@launch
            // The comparison with false skips a null dialog as well as one already showing.
            if (appConnectDialog?.isShowing == false) {
                appConnectDialog?.show()
            }
        }
    }
}

fun NewLoginActivity.showMeetingEndDialog() {
    // The flag comes from the IDLE branch in collectCallEventFlow. The show listener clears it, so
    // each flagged end shows the dialog only once.
    if (showMeetingEndFlag) {
        createDialogBuilder()
            .setTitle(getString(R.string.meeting_end_title))
            .setContent(getString(R.string.meeting_end_hints))
            .setShowListener { showMeetingEndFlag = false }
            .setOkBtn(getString(R.string.ok_btn)){
                it.dismiss()
            }.createDialog()
            .show()
    }
}
