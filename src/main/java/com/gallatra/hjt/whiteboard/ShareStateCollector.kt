/*
 * Logs each share send state collected from a flow and passes it to the view model's share-state
 * LiveData.
 */
package com.gallatra.hjt.whiteboard

import com.gallatra.hjt.whiteboard.viewmodel.WBViewModel

import kotlinx.coroutines.flow.FlowCollector

import v3.Logger2

internal inline class ShareStateCollector(private val control: WhiteBoardControl) : FlowCollector<WBViewModel.SendState> {

    override suspend fun emit(value: WBViewModel.SendState) {
        Logger2.info("share state collection : $value")
        // postValue lets emit run off the main thread; if several values arrive before dispatch,
        // LiveData delivers only the latest.
        control.viewModel.getOriginShareStateLiveDate().postValue(value)
    }
}
