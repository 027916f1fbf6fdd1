package com.gallatra.hjt.fragment.me

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.gallatra.hjt.event.WatermarkEvent
import com.gallatra.hjt.sdkfw.EVSDK
import com.gallatra.hjt.utils.dialog.OptionDialog
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import v3.Logger2

/**
 * Meeting settings (ParametersView): switches go straight to ParametersViewModel; the rows with an
 * own page open it (noise reduction, network check); chat bubble, meeting name size, watermark and
 * SDK log switch to their next value once the option dialog is confirmed.
 */
class ParametersActivity : ComponentActivity() {

    private val parametersViewModel: ParametersViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ParametersView(
                model = parametersViewModel,
                onBack = { finish() },
                onItem1Click = { Logger2.info("Parameters: ringtone row") },
                onItem2Click = { confirmSwitch { EVSDK.getInstance().setSdkLogPrint(!Logger2.isOpen()) } },
                onItem3Click = { NetworkDetectionActivity.actionStart(this) },
                onItem4Click = { confirmSwitch { EventBus.getDefault().postSticky(WatermarkEvent(!showsWatermark())) } },
                onItem5Click = { confirmSwitch { parametersViewModel.sendUiIntent(ParameterUiIntent.UpdateChatBulletScreen(!parametersViewModel.uiState.chatBulletScreen)) } },
                onItem6Click = { startActivity(android.content.Intent(this, NoiseReductionActivity::class.java)) },
                onItem7Click = { confirmSwitch { parametersViewModel.sendUiIntent(ParameterUiIntent.UpdateSiteNameSize(nextNameSize())) } },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // back from the noise-reduction page: show what it stored
        parametersViewModel.sendUiIntent(ParameterUiIntent.Refresh())
    }

    /** The option dialog ("switch?"); [onSwitch] runs when it is confirmed. */
    private fun confirmSwitch(onSwitch: () -> Unit) {
        var dialog: OptionDialog? = null
        dialog = OptionDialog.OptionBuilder(this).setAlternate(true)
            .setConfirmListener { onSwitch(); dialog?.dismiss() }.build()
        dialog.show()
    }

    private fun showsWatermark() = EventBus.getDefault().getStickyEvent(WatermarkEvent::class.java)?.isShowWatermark ?: false

    /** The meeting name sizes that have a label, in turn: follow system, small, middle, large. */
    private fun nextNameSize(): Int {
        val sizes = listOf(0, 12, 16, 20)
        return sizes[(sizes.indexOf(parametersViewModel.uiState.meetingNameSize) + 1) % sizes.size]
    }
}
