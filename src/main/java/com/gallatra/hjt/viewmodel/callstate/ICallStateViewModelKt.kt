/*
 * Shows a toast event's message on the given activity unless its code appears in the dialog code
 * list, which defaults to CallEvent.dialogCodes.
 */
@file:JvmName("ICallStateViewModelKt")

package com.gallatra.hjt.viewmodel.callstate

import android.app.Activity
import com.gallatra.hjt.event.CallEvent
import com.gallatra.hjt.ktx.toast

fun ConnectEvent.CToastEvent.showFilterToast(context: Activity, dialogCodes:List<Int> = CallEvent.dialogCodes){
    if (!dialogCodes.contains(this.code)){
        context.toast(this.message)
    }
}
