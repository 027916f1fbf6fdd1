/*
 * A TextView that draws a second, hidden TextView behind its own text as a thick,
 * half-transparent, bold, rotated single-line outline. onMeasure copies this view's text into the
 * inner view and measures it with the same specs. onLayout then restyles it and gives it this
 * view's bounds, and onDraw paints it before the normal text so the outline sits behind. Layout
 * params are forwarded to the inner view too.
 */
package com.gallatra.hjt.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.gallatra.hjt.R

@SuppressLint("AppCompatCustomView")
class StrokeTextView : TextView {
    private var storedContext: Context? = null
    /**
     * The inner view has no parent; this class measures, lays out and draws it by hand.
     */
    private val borderText: TextView

    constructor(mContext: Context, text: String?) : super(mContext) {
        borderText = TextView(mContext)
        storedContext = mContext
        borderText.text = text
    }

    /**
     * Runs on every layout pass, so the outline style is set again each time. The text size is
     * read from a dimension resource in pixels.
     */
    fun init() {
        val tp = borderText.paint
        tp!!.strokeWidth = 8.0f //设置空心边框宽度
        // Filling and stroking with width 8 makes the glyphs thicker than the foreground text, so
        // they show around it.
        tp!!.style = Paint.Style.FILL_AND_STROKE
        borderText.setTextColor(Color.BLACK) //设置边框颜色
        borderText.alpha = 0.5f
        borderText.maxLines = 1
        borderText.rotation = -25F

        borderText.ellipsize = TextUtils.TruncateAt.END // 文字过长，截断
        // The inner view uses this view's gravity so both texts line up.
        borderText.gravity = gravity

        borderText.typeface = Typeface.DEFAULT_BOLD
        borderText.setTextSize(TypedValue.COMPLEX_UNIT_PX, borderText.context.resources.getDimension(R.dimen.MidTextSize))
    }

    protected override fun onDraw(canvas: Canvas) {
        // Drawing the inner view first puts the outline under the text painted by super.
        borderText.draw(canvas)
        super.onDraw(canvas)
    }

    protected override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        init()
        // The inner view gets the same bounds this view received.
        borderText.layout(left, top, right, bottom)
    }

    protected override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = borderText.text
        // Copying the text only when it differs and then calling postInvalidate keeps the outline
        // in step with later setText calls.
        if (text == null || text != this.text) {
            borderText.text = this.text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        borderText.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        borderText.layoutParams = params
    }

    /**
     * Creating the inner view with the same attributes applies the XML settings to both views.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        borderText = TextView(context, attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        borderText = TextView(context, attrs, defStyle)
    }
}
