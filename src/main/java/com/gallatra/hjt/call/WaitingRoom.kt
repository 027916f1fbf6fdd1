/*
 * Screen shown while a call is being set up; it lets the user end the call and reacts to call
 * state events. Events come from the default EventBus, which the activity joins in the create
 * callback of rememberLifecycle and leaves in its destroy callback. A CONNECTED event hands over
 * to Conversation and closes this screen; an IDLE event closes it, showing the end reason when one
 * is given.
 */
package com.gallatra.hjt.call

import org.greenrobot.eventbus.EventBus
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.gallatra.hjt.cache.CacheManager
import com.gallatra.hjt.composektx.rememberLifecycle
import com.gallatra.hjt.constant.enumtype.CallState
import com.gallatra.hjt.event.CallEvent
import com.gallatra.hjt.sdkfw.EVSDK
import v3.Logger2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WaitingRoom: ComponentActivity() {


    private fun setScreenOrientation() {
        requestedOrientation = when(CacheManager.getInstance().isLandSpace()) {
            true -> ActivityInfo.SCREEN_ORIENTATION_SENSOR
            else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    companion object {
        @JvmStatic
        fun actionStart(context:Context){
            val intent = Intent(context, WaitingRoom::class.java)
            // SINGLE_TOP with REORDER_TO_FRONT brings an existing instance forward instead of
            // stacking a second waiting room.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivity(intent)
        }

    }

    /**
     * Delivered on the main thread, which startActivity, finish and Toast need; states other than
     * CONNECTED and IDLE are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStateEvent(event: CallEvent){
        Logger2.d("CallEvent : ${event.callState}")
        if (event.callState == CallState.CONNECTED) {
            startActivity(Intent(this, Conversation::class.java))
            // Finishing removes the waiting room, so going back from Conversation does not return
            // here.
            finish()
        }

        if (event.callState == CallState.IDLE) {
            // A null or empty end reason skips the toast but still finishes.
            if(!TextUtils.isEmpty(event.endReason)){
                Toast.makeText(this@WaitingRoom, event.endReason, Toast.LENGTH_SHORT).show()
            }
            finish()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenOrientation()
        setContent {
            val systemUiController = rememberSystemUiController()
            // SideEffect runs after every successful composition, reapplying white bars with light
            // icons and hiding the system bars.
            SideEffect {
                systemUiController.setSystemBarsColor(
                    Color.White,
                    false,
                    false
                )
                systemUiController.isSystemBarsVisible = false

            }

            WaitingRoomPage {
                // The page's callback asks the SDK's app service to end the call; it does not
                // finish the activity itself, which happens only in onCallStateEvent.
                EVSDK.getInstance().appService.callEnd()
            }

            rememberLifecycle{
                onLifeCreate {
                    // Registration lives in this callback so events reach the activity only while
                    // its composition is alive.
                    EventBus.getDefault().register(this@WaitingRoom)
                }

                onLifeDestroy {
                    EventBus.getDefault().unregister(this@WaitingRoom)
                }
            }
        }
    }
}
