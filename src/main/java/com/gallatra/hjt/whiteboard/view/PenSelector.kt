/*
 * Shows a popup for picking a pen colour and line width, built once in the constructor from the
 * dialog_pen_select layout. Colour buttons are tinted from their PaintColor channels and report
 * clicks through colorSelectorListener, while the width RadioGroup reports through widthSelector.
 * Each show call runs its builder block on one shared ClickActions object and then copies that
 * object's lambdas into those two fields, so callbacks set in an earlier call stay in effect.
 * onShowingListener receives true when the popup opens and false when it is dismissed.
 */
package com.gallatra.hjt.whiteboard.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioGroup

import com.gallatra.hjt.R
import com.gallatra.hjt.whiteboard.extented.setOutlineRadius
import com.gallatra.hjt.whiteboard.model.PaintColor
import com.gallatra.hjt.whiteboard.model.PaintWidth
import com.gallatra.hjt.whiteboard.model.PenStatus
import com.gallatra.hjt.whiteboard.ui.ColorCheckViewBtn
import com.gallatra.hjt.whiteboard.ui.dp

import v3.Logger2

class PenSelector(private val context: Context) {

    private lateinit var mDialog: PopupWindow
    private lateinit var mRootView: View
    private lateinit var mLineWidthGrp: RadioGroup

    private var colorSelectorListener: ((PaintColor)->Unit)? = null
    private var widthSelector : ((PaintWidth)->Unit)? = null

    /**
     * Keys are view ids in the inflated layout; both maps must be declared above the init block
     * because initDialog reads them during construction.
     */
    private val defaultColorMap = mapOf(
            R.id.btn_color_black to PaintColor.Black(),
            R.id.btn_color_red to PaintColor.Red(),
            R.id.btn_color_green to PaintColor.Green(),
            R.id.btn_color_blue to PaintColor.Blue(),
            R.id.btn_color_orange to PaintColor.Orange(),
            R.id.btn_color_yellow to PaintColor.Yellow(),
            R.id.btn_color_pink to PaintColor.Pink()
    )

    private val defaultWidthMap = mapOf(
            R.id.btn_line_width_1 to PaintWidth.LV_4,
            R.id.btn_line_width_2 to PaintWidth.LV_6,
            R.id.btn_line_width_3 to PaintWidth.LV_8,
            R.id.btn_line_width_4 to PaintWidth.LV_10
    )

    init {
        initDialog()
    }

    /**
     * Clears every colour button and then checks btnId, so at most one colour shows as selected;
     * callers pass only keys of defaultColorMap.
     */
    private fun checkItem(btnId: Int) {
        defaultColorMap.keys.forEach {
            mRootView.findViewById<ColorCheckViewBtn>(it).check(false)
        }
        mRootView.findViewById<ColorCheckViewBtn>(btnId).check(true)
    }

    /**
     * Matches on name rather than instance, since each map entry is a separately created
     * PaintColor; returns null when no entry has that name, and show then leaves the current check
     * untouched.
     */
    private fun findIndexInColorSet(penColor: PaintColor): Int? {
        return defaultColorMap.entries.find { it.value.name == penColor.name }?.key
    }

    /**
     * Matches on the numeric value, so any PaintWidth whose value equals that of LV_6 selects
     * R.id.btn_line_width_2.
     */
    private fun findIndexInWidthSet(paintWidth: PaintWidth): Int? {
        return defaultWidthMap.entries.find { it.value.value == paintWidth.value }?.key
    }

    private fun initDialog() {
        val inflater = LayoutInflater.from(context)
        mRootView = inflater.inflate(R.layout.dialog_pen_select, null)
        mDialog = PopupWindow(mRootView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        mDialog.isOutsideTouchable = true
        mDialog.hideNavigation()
        // The lambda reads onShowingListener at dismiss time, so a listener assigned after
        // construction is still reached.
        mDialog.setOnDismissListener {
            onShowingListener?.invoke(false)
        }
        initButtonColors()
        defaultColorMap.keys.forEach { k ->
            mRootView.findViewById<ColorCheckViewBtn>(k).setOnClickListener { v ->
                defaultColorMap[v.id]?.let {
                    colorSelectorListener?.invoke(it)
                }
                checkItem(v.id)
            }
        }

        mLineWidthGrp = mRootView.findViewById<RadioGroup>(R.id.grp_line_width).apply {
            // Fires for programmatic checks made in show as well as for user taps.
            setOnCheckedChangeListener { _, checkedId ->
                defaultWidthMap[checkedId]?.let {
                    widthSelector?.invoke(it)
                }
            }
        }
    }

    /**
     * Scales a 0..1 channel to 0..255 and truncates, e.g. 0.5 gives 127.5 and then 127, and 1.0
     * gives 255.
     */
    private fun floatToByte(f: Float) = (f * 255 % 256).toInt()

    // The float variant of Color.argb is only available from API 26; older versions use 0..255 channels
    private fun myArgb(a: Float, r: Float, g: Float, b: Float): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Color.argb(a, r, g, b)
        } else {
            // On this path the a argument is not read and alpha is fixed at 255.
            val a1 = floatToByte(1F)
            Color.argb(a1, floatToByte(r), floatToByte(g), floatToByte(b))
        }
    }

    private fun initButtonColors() {
        defaultColorMap.forEach {
            val btn = mRootView.findViewById<ColorCheckViewBtn>(it.key)
            btn.setBtnColor(myArgb(1F, it.value.r, it.value.g, it.value.b))
            btn.setOutlineRadius(30.dp)
            Logger2.log("Set color r:${it.value.r} g:${it.value.g} b:${it.value.b}")
        }
    }

    var onShowingListener: ((Boolean) -> Unit)? = null

    private fun runIf(condition: Boolean, block: () -> Unit) {
        if (condition) {
            block()
        }
    }

    /**
     * A real dismissal triggers the dismiss listener, which reports false to onShowingListener.
     */
    fun dismiss() = runIf(mDialog.isShowing) {
        mDialog.dismiss()
    }

    val isShowing: Boolean
        get() = mDialog.isShowing

    interface IClickActions {
        fun onColorClick(color: PaintColor)

        fun onWidthClick(width: PaintWidth)
    }

    /**
     * Created on first use and kept for the selector's lifetime, so every show call edits the same
     * instance.
     */
    private val actions by lazy {
        ClickActions()
    }

    class ClickActions : IClickActions {
        /**
         * Defaults are no-op lambdas, so after any show call the two outer listener fields are
         * non-null.
         */
        var colorSelectorListener: ((PaintColor) -> Unit) = {}
        var widthSelector: (PaintWidth) -> Unit = {}

        fun colorClick(listener: (PaintColor)->Unit) {
            colorSelectorListener = listener
        }

        fun widthClick(listener: (PaintWidth)->Unit) {
            widthSelector = listener
        }

        override fun onColorClick(color: PaintColor) {
            colorSelectorListener(color)
        }

        override fun onWidthClick(width: PaintWidth) {
            widthSelector(width)
        }
    }

    /**
     * Applies the caller's block to the shared instance, so fields the block does not set keep
     * their earlier values.
     */
    private fun registerActions(actions: ClickActions.()->Unit): ClickActions {
        this.actions.actions()
        return this.actions
    }

    /**
     * Callbacks are re-registered on every call, but syncing the checks and positioning happen
     * only while the popup is hidden.
     */
    fun show(parentView: View, currState: PenStatus? = null, actions: ClickActions.() -> Unit = {} ){
        registerActions(actions)
        if (!mDialog.isShowing) {
            val off1 = 20.dp
            val off2 = 170.dp
            currState?.run {
                findIndexInColorSet(paintColor)?.let {
                    checkItem(it)
                }
                findIndexInWidthSet(paintWidth)?.let {
                    // The new listeners are copied in only at the end, so this check notifies the
                    // widthSelector from the previous show call, or none on the first.
                    mLineWidthGrp.check(it)
                }
            }
            // Places the popup's top-left corner 20dp right of and 170dp above the anchor's
            // bottom-left corner.
            mDialog.showAsDropDown(parentView, off1, -off2)
            onShowingListener?.invoke(true)
        }
        this.colorSelectorListener = this.actions.colorSelectorListener
        this.widthSelector = this.actions.widthSelector
    }
}
