package com.gallatra.hjt.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout

/**
 * The conference's scrolling message overlay (VideoBoxGroup): a text line that runs from the right
 * edge to the left over a background band, a given number of times, then reports that it is done.
 */
class MarqueeView(context: Context) : View(context) {

    /** Told when the text has run the number of times asked for. */
    fun interface MarqueeRepeatedListener {
        fun onRepeated()
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, context.resources.displayMetrics)
    }
    private var text: String = ""
    private var bgColor: Int = Color.TRANSPARENT
    /** Pixels moved per frame. */
    private var speed: Int = 3
    /** Runs left; 0 or less runs until stopped. */
    private var remaining: Int = 0
    private var offset: Float = 0f
    private var running = false
    private var listener: MarqueeRepeatedListener? = null

    fun setMarquessRepeatedListener(listener: MarqueeRepeatedListener?) {
        this.listener = listener
    }

    fun hasMessage(): Boolean = !TextUtils.isEmpty(text)

    /**
     * Starts the text. textMode is the RelativeLayout rule placing the band in its parent
     * (ALIGN_PARENT_TOP, ALIGN_PARENT_BOTTOM, CENTER_IN_PARENT ...).
     */
    fun show(text: String?, bgColor: Int, fgColor: Int, speed: Int, count: Int, textMode: Int) {
        this.text = text ?: ""
        this.bgColor = bgColor
        textPaint.color = fgColor
        this.speed = speed.coerceAtLeast(1)
        remaining = count
        offset = width.toFloat()
        (layoutParams as? RelativeLayout.LayoutParams)?.let { lp ->
            for (rule in PLACEMENT_RULES) {
                lp.removeRule(rule)
            }
            lp.addRule(textMode)
            layoutParams = lp
        }
        running = hasMessage()
        requestLayout()
        invalidate()
    }

    fun stop() {
        running = false
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = textPaint.fontMetrics
        val h = (fm.descent - fm.ascent + paddingTop + paddingBottom + 2 * PADDING).toInt()
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (offset == 0f) {
            offset = w.toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (!hasMessage()) {
            return
        }
        canvas.drawColor(bgColor)
        val fm = textPaint.fontMetrics
        val baseline = (height - fm.descent - fm.ascent) / 2
        canvas.drawText(text, offset, baseline, textPaint)
        if (!running) {
            return
        }
        offset -= speed
        val textWidth = textPaint.measureText(text)
        if (offset < -textWidth) {
            // One run is over: the next starts at the right edge again.
            offset = width.toFloat()
            if (remaining > 0) {
                remaining--
                if (remaining == 0) {
                    running = false
                    listener?.onRepeated()
                    return
                }
            }
        }
        postInvalidateOnAnimation()
    }

    companion object {
        private const val PADDING = 8
        private val PLACEMENT_RULES = intArrayOf(
            RelativeLayout.ALIGN_PARENT_TOP,
            RelativeLayout.ALIGN_PARENT_BOTTOM,
            RelativeLayout.ALIGN_PARENT_RIGHT,
            RelativeLayout.ALIGN_PARENT_LEFT,
            RelativeLayout.CENTER_IN_PARENT,
            RelativeLayout.CENTER_VERTICAL
        )
    }
}
