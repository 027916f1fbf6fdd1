/*
 * Shows call statistics from viewModel.channelStatList in a full-screen dialog that hosts a
 * Compose view. Construction builds the dialog and its first content. The view's callbacks start
 * or stop the view model's statistics loop and close the dialog. show() rebuilds the content and
 * adds the full-screen flag only when the dialog is hidden, and dismiss() and clean() only close a
 * visible dialog.
 */
package com.gallatra.hjt.call

import android.content.Context
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.gallatra.hjt.sdkfw.GlobalCache
import v3.Logger2

class CallStaticsWindow(context: Context, private val viewModel: ConversationViewModel) {
    private lateinit var dialog: ComponentDialog
    private lateinit var context: Context
    init {
        Logger2.info("init CallStaticsWindow")
        initDialog(context)
    }

    private fun initDialog(context: Context) {
        // The stored context comes from GlobalCache, not from the constructor argument, and show()
        // rebuilds content with it, while the dialog itself uses the argument.
        this.context = GlobalCache.getContext()
        dialog = ComponentDialog(context,
            2131887219
        )
        setViewCompos(context)
    }

    private fun setViewCompos(context: Context) {
        val composeView = ComposeView(context).apply {
            // The composition is disposed once the view leaves the window, so each show() sets a
            // fresh ComposeView.
            val compositionStrategy = ViewCompositionStrategy.DisposeOnDetachedFromWindow
            setViewCompositionStrategy(compositionStrategy)
            setContent {
                Column(
                    modifier = Modifier.fillMaxSize().background(Color.White),
                    verticalArrangement =  Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The three lambdas are positional: the first starts the statistics loop, the
                    // second stops it, and the third closes the dialog without the isShowing
                    // check.
                    CallStatisticsWindowView(viewModel.channelStatList,{
                        Logger2.debug("startMediaStaticsLoop")
                        viewModel.startMediaStaticsLoop()
                    },{
                        Logger2.debug("stopMediaStaticsLoop")
                        viewModel.stopMediaStaticsLoop()
                    },{
                        Logger2.debug("call statics dismiss")
                        dialog.dismiss()
                    })
                }
            }
        }
        // This replaces any earlier content view, so repeated show() calls keep one ComposeView.
        dialog.setContentView(composeView)
    }

    fun clean() {
        dismiss()
    }

    fun dismiss() {
        Logger2.debug("call statics dismiss")
        if (isShowing) {
            dialog.dismiss()
        }
    }

    val isShowing: Boolean
        get() = dialog.isShowing

    fun show() {
        Logger2.debug("call statics show")
        if (!isShowing) {
            setViewCompos(context)
            // This throws if the dialog has no window.
            val dialogWindow = dialog.window!!
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            dialog.show()

        }
    }
}
