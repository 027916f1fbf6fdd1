package com.gallatra.hjt.fragment.me

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import v3.Logger2

/**
 * Meeting settings (ParametersView): switches go straight to ParametersViewModel; the rows with an
 * own page open it (noise reduction, network check).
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
                onItem2Click = { Logger2.info("Parameters: SDK log row") },
                onItem3Click = { NetworkDetectionActivity.actionStart(this) },
                onItem4Click = { Logger2.info("Parameters: watermark row") },
                onItem5Click = { Logger2.info("Parameters: chat bubble row") },
                onItem6Click = { startActivity(android.content.Intent(this, NoiseReductionActivity::class.java)) },
                onItem7Click = { Logger2.info("Parameters: meeting name size row") },
            )
        }
    }
}
