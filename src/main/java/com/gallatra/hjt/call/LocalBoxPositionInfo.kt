/*
 * Keeps the right and bottom margins of the local box separately for landscape and portrait, and
 * converts them when the orientation flips. Screen size and a surface size are read once in init,
 * which also fixes the bottom limit and the two screen ratios. updateMargin checks a new margin
 * pair against the limits of the current orientation and stores it. Once any updateMargin call has
 * happened, onOrientationChanged scales the old orientation's margins into the other before
 * recording the new orientation. Only the two margin holders take part in equals, hashCode and
 * copy; the sizes and flags are private body state.
 */
package com.gallatra.hjt.call

import androidx.compose.ui.geometry.Size
import com.gallatra.hjt.utils.DisplayUtils
import kotlin.math.min
import v3.Logger2

data class LocalBoxPositionInfo(
    val landSpaceMarginInfo: LocalBoxMarginInfo = LocalBoxMarginInfo(),
    val portraitMarginInfo: LocalBoxMarginInfo = LocalBoxMarginInfo()
) {
    /**
     * Orientation the stored margins were last written for; starts as portrait and changes only
     * through onOrientationChanged.
     */
    private var currentIsLandSpace: Boolean = false
    /**
     * Set by any updateMargin call, even a rejected one; until then orientation changes copy
     * nothing.
     */
    private var hasMoved: Boolean = false
    /**
     * Overwritten in init, which runs after these property initializers.
     */
    private var windowSize: Size = Size(9f, 16f)
    private var surfaceSize: Size = Size(0f, 0f)
    private var maxMarginB :Float = 0f
    private var ratioHW:Float = 0f
    private var ratioWH:Float = 0f

    /**
     * Limit for a landscape right margin and a portrait bottom margin: window width minus the
     * surface height scaled by width/height, read from fields only init sets.
     */
    private val maxMarginR:Float
        get() {
            return windowSize.width - surfaceSize.height * ratioWH
        }

    private fun initWindowSize(w: Int, h: Int) {
        windowSize = Size(w.toFloat(), h.toFloat())
    }

    private fun onSurfaceSizeChange(w: Int, h: Int) {
        surfaceSize = Size(w.toFloat(), h.toFloat())
    }

    init {

        initWindowSize(DisplayUtils.screenWidth, DisplayUtils.screenHeight)
        Logger2.i(" windowSize init " + windowSize.toString())
        // Surface size comes from the display helper, given a fifth of the screen width and the
        // full screen height.
        var calcSurfaceWH = DisplayUtils.getHelper().calcSurfaceWH(DisplayUtils.screenWidth / 5, DisplayUtils.screenHeight)
        onSurfaceSizeChange(calcSurfaceWH.widths, calcSurfaceWH.heights)
        Logger2.i(" surface init " + surfaceSize.toString())
        maxMarginB = windowSize.height - surfaceSize.height
        // With a 1080x1920 window, ratioHW is about 1.78 and ratioWH is 0.5625.
        ratioHW = windowSize.height / windowSize.width
        ratioWH = windowSize.width / windowSize.height
    }

    private fun setCurrentIsLandSpace(isLandSpace:Boolean) {
        Logger2.d("update currentIsLandSpace $isLandSpace")
        currentIsLandSpace = isLandSpace
    }

    fun onOrientationChanged(isLandSpace:Boolean ) {
        Logger2.i("onOrientationChanged:$currentIsLandSpace h:w = $ratioHW, w:h = $ratioWH ,hasMoved = $hasMoved")
        if (hasMoved) {
            // Carry the margins over to the other orientation, scaled by the screen ratio
            when(currentIsLandSpace) {
                true ->  {
                    // With ratioHW 1.78, a landscape right margin of 100 becomes min(177.8,
                    // maxMarginB), truncated to 177, and a bottom of 100 becomes 56 unless
                    // maxMarginR is smaller.
                    portraitMarginInfo.rightMargin = min(landSpaceMarginInfo.rightMargin * ratioHW, maxMarginB).toInt()
                    portraitMarginInfo.bottomMargin = min(landSpaceMarginInfo.bottomMargin / ratioHW, maxMarginR).toInt()
                }

                false -> {
                    landSpaceMarginInfo.rightMargin = min(portraitMarginInfo.rightMargin / ratioHW, maxMarginR).toInt()
                    landSpaceMarginInfo.bottomMargin = min(portraitMarginInfo.bottomMargin * ratioHW, maxMarginB).toInt()
                }
            }
        }
        // Recorded only after the conversion, because the when above reads the previous
        // orientation to choose the source margins.
        setCurrentIsLandSpace(isLandSpace)
    }

    fun updateMargin(r: Int, b: Int):Boolean {
        Logger2.i("landSpace:$currentIsLandSpace "
                + "r$r" + " , b$b"
                +" surfaceSize:${surfaceSize.toString()} windowSize:${windowSize.toString()}"
        )
        hasMoved = true
        // Negative offsets return false and leave the stored margins untouched.
        when(r < 0 || b < 0) {
            true -> { return false}
            false -> {}
        }
        when(currentIsLandSpace) {
            true -> {
                // Either limit exceeded returns false and keeps the previous margins.
                if (r > maxMarginR) { Logger2.w("right Margin offSet"); return false}
                if (b > maxMarginB) { Logger2.w("bottom Margin offSet");return false}
                landSpaceMarginInfo.rightMargin = r
                landSpaceMarginInfo.bottomMargin = b
            }

            false -> {
                // Portrait checks the limits the other way round: right against maxMarginB, bottom
                // against maxMarginR.
                if (r > maxMarginB) {Logger2.w("right Margin offSet");return false}
                if (b > maxMarginR) {Logger2.w("bottom Margin offSet");return false}
                portraitMarginInfo.rightMargin = r
                portraitMarginInfo.bottomMargin = b
            }
        }
        return true
    }
}
