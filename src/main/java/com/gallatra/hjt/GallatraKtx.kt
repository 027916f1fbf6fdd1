/*
 * Extension functions on GallaTra that request location permission when a location service is
 * registered, fetch Koin view models, and turn call events into navigation and a connecting
 * dialog. collectCallEventFlow reads CallStateViewModel.uiEventFlow and routes each ConnectEvent.
 * Call states open Conversation, P2pCallActivity or WaitingRoom, or show the password dialog; UI
 * events show or hide the dialog; toast events show a filtered toast. showConnectingDialog and
 * hideConnectingDialog both pass their work to doOnceInLifeCycle with ON_RESUME and act on the
 * shared appConnectDialog.
 */
package com.gallatra.hjt

import android.Manifest
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.gallatra.hjt.base.showPasswordDialog
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.call.Conversation
import com.gallatra.hjt.call.P2pCallActivity
import com.gallatra.hjt.call.WaitingRoom
import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.event.CallEvent
import com.gallatra.hjt.ktx.doOnceInLifeCycle
import com.gallatra.hjt.ktx.toast
import com.gallatra.hjt.viewmodel.AppMainViewModel
import com.gallatra.hjt.viewmodel.callstate.CallStateViewModel
import com.gallatra.hjt.viewmodel.callstate.CallUiIntent
import com.gallatra.hjt.viewmodel.callstate.ConnectEvent
import com.gallatra.hjt.viewmodel.callstate.showFilterToast
import com.gallatra.hjt.viewmodel.me.MeFragViewModel
import com.gallatra.module_router.RouteManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import v3.Logger2

/**
 * The permission request starts only when a location service is registered; otherwise the function
 * only logs.
 */
fun GallaTra.bindLocationService() {
    val hasLocationModule = hasLocationModule()
    Logger2.log("bindLocationService ,hasLocationModule ? $hasLocationModule")
    if (hasLocationModule) {
        locationPermissionRequester.launch(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        )
    }
}

fun hasLocationModule(): Boolean {
    return RouteManager.instance.localService != null
}



/**
 * viewModel() returns a Lazy, and reading value resolves it at once instead of on first use.
 */
fun GallaTra.getMeInfoViewModel():MeFragViewModel{
    return viewModel<MeFragViewModel>().value
}

fun GallaTra.getAppMainViewModel():AppMainViewModel{
    return viewModel<AppMainViewModel>().value
}


fun GallaTra.sendShowDialogIntent(){
    viewModel<CallStateViewModel>().value.sendUiIntent(CallUiIntent.ShowConnecting(true))
}

fun GallaTra.collectCallEventFlow() {
    // The delegate resolves on first access, which happens inside the collecting coroutine.
    val callStateViewModel:CallStateViewModel by viewModel()
    lifecycleScope.launch {
        // Collection restarts each time the host reaches CREATED and is cancelled when it drops
        // below, so it runs until destroy.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
           callStateViewModel.uiEventFlow.collect{
               Logger2.log(" newConnect receive $it")
               when(it){
                   is ConnectEvent.CEvent ->{
                       val event = it.event
                       when(event.callState){
                           CallState.CONNECTED -> {
                               // Conversation is opened only when the cache holds a peer; with no
                               // peer the user gets an error toast instead.
                               val peer = CacheManager.getInstance().getPeer()
                               if(peer!=null){
                                   startActivity(Intent(this@collectCallEventFlow, Conversation::class.java))
                               } else {
                                   toast("Error Peer null")
                               }

                           }
                           CallState.IDLE -> {
                               Logger2.log("event : ${event.code}")
                               // Only codes listed in CallEvent.dialogCodes set
                               // showMeetingEndFlag; any other IDLE code is just logged.
                               if (CallEvent.dialogCodes.contains(event.code)) {
                                   showMeetingEndFlag = true
                               }
                           }
                           CallState.AUTHORIZATION -> {
                               // Passing true hides the connecting dialog after the short 200 ms
                               // wait.
                               showPasswordDialog(event.number){
                                  hideConnectingDialog(true)
                               }
                           }
                           CallState.PEERCONNECTED ->{
                               if(event.peer!=null){
                                   // The 1000 ms delay suspends the collector itself, so any later
                                   // events wait until it ends. After that the dialog is hidden
                                   // and P2pCallActivity starts in its own coroutine.
                                   showConnectingDialog()
                                   delay(1000)
                                   hideConnectingDialog(true)
                                   lifecycleScope.launch {
                                       startActivity(Intent(this@collectCallEventFlow, P2pCallActivity::class.java))
                                   }
                               }
                           }
                           CallState.ONHOLD -> {
                               WaitingRoom.actionStart(this@collectCallEventFlow)
                           }
                           else ->{}
                       }
                   }
                   is ConnectEvent.CUiEvent ->{
                       // isConnecting chooses between showing the dialog and hiding it with the
                       // event's own delay choice.
                       if(it.isConnecting){
                           showConnectingDialog()
                       } else {
                           hideConnectingDialog(it.finishImmediately)
                       }
                   }
                   is ConnectEvent.CToastEvent ->{
                       it.showFilterToast(this@collectCallEventFlow)
                   }
               }
           }
        }
    }



    lifecycleScope.launch {
        // The block returns at once, so this runs once per resume and dismisses a connecting
        // dialog left showing.
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            val dialog = appConnectDialog
            if(dialog!=null && dialog.isShowing){
                dialog.dismiss()
            }
        }
    }

}



fun GallaTra.showConnectingDialog(){
   doOnceInLifeCycle(Lifecycle.Event.ON_RESUME) {
        lifecycleScope.launch {
            // While the password dialog is showing, the connecting dialog is not shown on top of
            // it.
            if(passwordDialog?.isShowing==true){
                return@launch
            }
            val dialog = appConnectDialog
            // A null dialog or one already showing leaves nothing to do.
            if (dialog != null && !dialog.isShowing) {
                dialog.show()
            }
        }
    }
}

fun GallaTra.hideConnectingDialog(finishImmediately:Boolean){
    doOnceInLifeCycle(Lifecycle.Event.ON_RESUME) {
        lifecycleScope.launch {
            // The dialog is captured before the delay, so a null dialog ends the coroutine without
            // waiting.
            val dialog = appConnectDialog?:return@launch
            // finishImmediately=true keeps the dialog 200 ms before dismissing; false keeps it
            // 1500 ms.
            delay(if(finishImmediately) 200 else 1500)
            // The check comes after the delay because the dialog may already have been dismissed
            // meanwhile, for example by the resume handler.
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        }
    }
}
