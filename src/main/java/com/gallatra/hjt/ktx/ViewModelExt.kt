/*
 * Converts Kotlin flows into LiveData inside a ViewModel and subscribes callbacks to FlowBus by
 * type. Both public converters delegate to a private toLiveData overload, which collects in
 * viewModelScope, so collection ends when that scope is cancelled.
 */
package com.gallatra.hjt.ktx

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.gallatra.hjt.flowbus.FlowBus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

fun <T> ViewModel.flowToLiveData(flow: Flow<T>): LiveData<T> {
    return toLiveData(
        flow,
        viewModelScope
    )
}

fun <T> ViewModel.flowToLivedata(flow: Flow<T>, value: T): LiveData<T> {
    return toLiveData(
        flow,
        viewModelScope,
        value
    )
}

/**
 * T is reified so its class name can be used as the bus key; for example, a String event registers
 * under java.lang.String.
 */
inline fun <reified T : Any> ViewModel.observerFlowBus(owner: LifecycleOwner, noinline callBack: (T?) -> Unit) {
    FlowBus.with<T>(T::class.java.name).register(owner) {
        callBack(it)
    }
}

private fun <T> toLiveData(flow: Flow<T>, ioScope: CoroutineScope): LiveData<T> {
    val data = MutableLiveData<T>()
    ioScope.launch {
        if (ioScope.isActive) {
            flow.collect {
                // postValue allows collection off the main thread; values posted faster than the
                // main thread applies them collapse to the latest.
                data.postValue(it)
            }
        }
    }
    return data
}

private fun <T> toLiveData(flow: Flow<T>, ioScope: CoroutineScope, inter: T): LiveData<T> {
    // Observers see inter before the flow emits anything.
    val data = MutableLiveData(inter)
    ioScope.launch {
        if (ioScope.isActive) {
            flow.collect {
                data.postValue(it)
            }
        }
    }
    return data
}
