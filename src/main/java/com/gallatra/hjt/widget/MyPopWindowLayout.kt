/*
 * Draws a speech-bubble background behind a LinearLayout's children: a filled rectangle with a
 * small downward arrow near the left of its bottom edge. onMeasure stores the view's width and
 * height in widthSize and heightSize. onDraw builds the bubble path from those fields, so drawing
 * depends on a measure pass having run first. Every constructor calls init, which prepares the
 * fill paint with a drop shadow and, when enableOutline is set, a stroke paint for an outer
 * border.
 */
package com.gallatra.hjt.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.Log
import android.widget.LinearLayout
import com.gallatra.hjt.R
import com.gallatra.hjt.ktx.getColorX
import com.gallatra.hjt.whiteboard.ui.dp

class MyPopWindowLayout : LinearLayout {
    /**
     * Fill paint for the bubble, assigned in init(); it is null only before init() has run.
     */
    private var paint: Paint? = null
    /**
     * Read only inside init(), so changing it after construction neither creates nor drops
     * outLinePaint.
     */
    private var enableOutline = false //是否绘制外边框
    private var outLinePaint: Paint? = null //外边框画笔

    //画图结果
    private val path = Path()
    //用于画外边框的代码
    private val outlinePath = Path()

    //view的宽高值，用于给顶点赋值
    private var widthSize: Int=0
    /**
     * Both sizes are in pixels and stay 0 until onMeasure runs, so an onDraw before measuring
     * builds its path from zero sizes.
     */
    private var heightSize: Int=0

    data class Point(val x: Float, val y: Float)

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }


    /**
     * 初始化工作
     */
    private fun init() {
        val newPaint = Paint()
        val shadowColor=context.getColorX(R.color.pop_shadow_color)
        newPaint.also {
            //抗锯齿
            it.isAntiAlias = true
            it.isDither = true
            it.style = Paint.Style.FILL_AND_STROKE
            it.color = context.getColorX(R.color.pop_background_color)
            // The shadow has an 8 px blur and is offset 2 px right and down; the 10 px inset of
            // the bubble path in onDraw leaves room for it inside the view bounds.
            it.setShadowLayer(8f, 2f, 2f, shadowColor)
        }
        paint = newPaint

        if (enableOutline) { //需要绘制外边框
            outLinePaint = Paint().apply {
                //抗锯齿
                isAntiAlias = true
                isDither = true
                //画笔宽度
                strokeWidth = 1.dp.toFloat()
                //画笔样式
                style = Paint.Style.STROKE
                //画笔颜色
                color = context.getColorX(R.color.gray_CACACA)
            }
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Log.d("onDraw","onDraw width: $widthSize")
        Log.d("onDraw","onDraw height: $heightSize")
        val arrowHeight = 20f //底部箭头的高度
        //气泡背景：矩形底边左侧带一个向下的箭头
        path.apply {
            reset()
            //移动最初位置，并画线
            moveTo(45f, heightSize.toFloat())
            lineTo(60f, heightSize - 20f)
            lineTo(widthSize - 10f, heightSize - arrowHeight)
            lineTo(widthSize - 10f, 10f)
            lineTo(10f, 10f)
            lineTo(10f, heightSize - arrowHeight)
            lineTo(10f, heightSize - arrowHeight)
            lineTo(30f, heightSize - 20f)
            close()
        }

        paint?.let {
            canvas.drawPath(path, it)
        }
        //画外层边框
        val outLinePaint1 = outLinePaint
        // The outline traces the view's outer edges rather than the 10 px inset, with its arrow
        // tip at x=35 between base points x=20 and x=50. It is drawn after the fill, so it lies on
        // top of it.
        if (null != outLinePaint1) {
            outlinePath.apply {
                reset()
                moveTo(35f, heightSize.toFloat())
                lineTo(50f, heightSize - 20f)
                lineTo(widthSize.toFloat(), heightSize - arrowHeight)
                lineTo(widthSize.toFloat(), 0f)
                lineTo(0f, 0f)
                lineTo(0f, heightSize - arrowHeight)
                lineTo(0f, heightSize - arrowHeight)
                lineTo(20f, heightSize - 20f)
                close()
            }
            canvas.drawPath(outlinePath, outLinePaint1)
        }

        canvas.save()
        // Clears the bubble path after drawing; the next onDraw rebuilds it from scratch anyway.
        path.reset()
        canvas.restore()
    }


    /**
     * super.onMeasure measures the children first, and the setMeasuredDimension call below then
     * replaces the size it recorded.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //综合考虑内容尺寸与传入的MeasureSpec
        val measureSpecWidthMode = MeasureSpec.getMode(widthMeasureSpec)
        val measureSpecWidthSize = MeasureSpec.getSize(widthMeasureSpec)
        val measureSpecHeightMode = MeasureSpec.getMode(heightMeasureSpec)
        val measureSpecHeightSize = MeasureSpec.getSize(heightMeasureSpec)

        //记录实际的宽高
        when (measureSpecWidthMode) {
            //明确指出了大小
            MeasureSpec.EXACTLY -> {
                widthSize = measureSpecWidthSize
            }

            //没有明确指出大小，使用默认宽度
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                widthSize = 300
            }
        }

        when (measureSpecHeightMode) {
            MeasureSpec.EXACTLY -> {
                heightSize = measureSpecHeightSize
            }

            // Same rule for height: 240 px whenever the height is not exact.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                heightSize = 240
            }
        }

         // These are raw pixels, not dp, and they are the values onDraw later reads through
         // widthSize and heightSize.
         setMeasuredDimension(widthSize, heightSize)
    }

}
