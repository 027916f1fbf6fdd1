/*
 * Initializes MFW with a callback that asks MFW to show the settings window when onInitialize is
 * called. The test then reads the next activity the application started.
 */
package com.gallatra.hjt.mfw

import com.gallatra.hjt.fragment.me.ParametersActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The meeting framework a host app drives: once initialized, it opens the settings window. */
@RunWith(RobolectricTestRunner::class)
class MFWTest {

    @Test
    fun settingsOpenFromOnInitialize() {
        val app = RuntimeEnvironment.getApplication()
        MFW.initialize(app, object : IMFWCallBack {
            override fun onInitialize(code: Int, msg: String) = MFW.showSettingWindow()
        })
        // ParametersActivity is found only if onInitialize ran before this line. Otherwise
        // nextStartedActivity gives null and the equality fails.
        assertEquals(ParametersActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
