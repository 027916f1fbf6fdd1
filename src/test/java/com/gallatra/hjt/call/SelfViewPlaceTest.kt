/*
 * Finds the single LocalBox in the call window's view tree and checks its relative-layout margins
 * against DisplayUtils' portrait sizes.
 */
package com.gallatra.hjt.call

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.gallatra.hjt.utils.DisplayUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The call screen's self view starts at its portrait place: near the right edge, above the bottom. */
@RunWith(RobolectricTestRunner::class)
class SelfViewPlaceTest {

    @Test
    fun selfViewStartsAtItsPortraitPlace() {
        val call = CallScreen.dial()
        // Lists a view followed by all its descendants, depth first.
        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        val box = views(call.window.decorView).filterIsInstance<LocalBox>().single()
        val place = box.layoutParams as RelativeLayout.LayoutParams
        // The right margin is a 35th of the base size, so a base of 700 gives 20.
        assertEquals(DisplayUtils.portraitBaseSize / 35, place.rightMargin)
        // The bottom margin is the offset plus a tenth of the base: with an offset of 30 and a
        // base of 700, that is 100.
        assertEquals(DisplayUtils.portraitBottomOffset + DisplayUtils.portraitBaseSize / 10, place.bottomMargin)
    }
}
