package com.gallatra.hjt.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.min
import kotlin.math.sin

/**
 * Water in a round glass: two sine waves (a back one and a front one, half a period apart) fill
 * the circle inscribed in the view up to waterLevelRatio of its height. WaveViewHelper animates the
 * three ratios by property name (setWaveShiftRatio, setWaterLevelRatio, setAmplitudeRatio); nothing
 * is drawn while the wave is hidden.
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var showWave = false
    private var behindColor = Color.argb(0x28, 0xFF, 0xFF, 0xFF)
    private var frontColor = Color.argb(0x3C, 0xFF, 0xFF, 0xFF)

    /** Horizontal offset of the waves, in wave lengths (0..1 is one full period). */
    var waveShiftRatio = 0f
        set(value) { field = value; invalidate() }

    /** Height of the water, as a share of the view height. */
    var waterLevelRatio = 0.5f
        set(value) { field = value; invalidate() }

    /** Wave amplitude, as a share of the view height. */
    var amplitudeRatio = 0.05f
        set(value) { field = value; invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val clip = Path()
    private val wave = Path()

    fun setShowWave(show: Boolean) {
        showWave = show
        invalidate()
    }

    fun isShowWave(): Boolean = showWave

    fun setWaveColors(behindWaveColor: Int, frontWaveColor: Int) {
        behindColor = behindWaveColor
        frontColor = frontWaveColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!showWave || width == 0 || height == 0) return
        val w = width.toFloat()
        val h = height.toFloat()
        clip.reset()
        clip.addCircle(w / 2, h / 2, min(w, h) / 2, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clip)
        drawWave(canvas, w, h, waveShiftRatio + 0.5f, behindColor)
        drawWave(canvas, w, h, waveShiftRatio, frontColor)
        canvas.restore()
    }

    private fun drawWave(canvas: Canvas, w: Float, h: Float, shift: Float, color: Int) {
        val level = h * (1f - waterLevelRatio)
        val amplitude = h * amplitudeRatio
        wave.reset()
        wave.moveTo(0f, h)
        var x = 0f
        while (x <= w) {
            val y = level + amplitude * sin(2 * PI * (x / w + shift)).toFloat()
            wave.lineTo(x, y)
            x += 4f
        }
        wave.lineTo(w, level + amplitude * sin(2 * PI * (1 + shift)).toFloat())
        wave.lineTo(w, h)
        wave.close()
        paint.color = color
        canvas.drawPath(wave, paint)
    }
}
