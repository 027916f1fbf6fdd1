/*
 * Shows a popup with a radio group for picking a paint shape next to an anchor view. show()
 * pre-checks the button whose shape has the same index as the current pen shape, opens the popup
 * and stores the caller's callback. A checked-state change that maps to a shape passes that shape
 * to the callback, and any change closes the popup. onShowingListener receives true when the popup
 * opens and false from the dismiss listener.
 */
package com.gallatra.hjt.whiteboard.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioGroup
import com.gallatra.hjt.R
import com.gallatra.hjt.whiteboard.model.PaintShape
import com.gallatra.hjt.whiteboard.model.PenStatus
import com.gallatra.hjt.whiteboard.ui.dp

class ShapeSelector(private val context: Context) {
    private var mRootView: View? = null
    private lateinit var mDialog: PopupWindow
    private var radioGroup: RadioGroup? = null
    /**
     * Replaced on every show() call, even when the popup is already open, so the latest caller
     * receives the next choice.
     */
    private var callBack: ((PaintShape) -> Unit)? = null
    var onShowingListener: ((Boolean) -> Unit)? = null
    /**
     * Keys are radio-button view ids, not positions; these shape instances are the ones handed to
     * callBack.
     */
    private val defaultShapeMap = mapOf(
        R.id.rbOvalCurve to PaintShape.OvalCurve(),
        R.id.rbRectCurve to PaintShape.RectCurve()
    )

    init {
        initDialog()
    }

    /**
     * Returns the map key (a view id) of the first entry whose shape index equals pShape's index,
     * or -1 when none matches.
     */
    private fun findIndexInShapeMap(pShape: PaintShape): Int {
        defaultShapeMap.forEach { (key, shape) ->
            if (shape.index == pShape.index)
                return key
        }
        return -1
    }

    private fun initDialog() {
        mRootView = LayoutInflater.from(context).inflate(R.layout.layout_shape_select, null)
        radioGroup = mRootView?.findViewById(R.id.rgroup)

        mDialog = PopupWindow(mRootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        mDialog.isOutsideTouchable = true

        mDialog.hideNavigation()
        mDialog.setOnDismissListener {
            onShowingListener?.invoke(false)
        }
        // Any check change dismisses the popup. Only ids present in defaultShapeMap pass a shape
        // to callBack.
        radioGroup?.setOnCheckedChangeListener { _, id ->
            defaultShapeMap[id]?.let { shape ->
                radioGroup?.check(id)
                callBack?.invoke(shape)

            }
            mDialog.dismiss()
        }
    }

    private fun runIf(condition: Boolean, block: () -> Unit) {
        if (condition) {
            block()
        }
    }

    /**
     * Dismisses only while open; the dismiss listener then reports false.
     */
    fun dismiss()= runIf(mDialog.isShowing) {
        mDialog.dismiss()
    }
    val isShowing: Boolean
        get() = mDialog.isShowing

    /**
     * showAsDropDown places the popup below the anchor's bottom-left corner, so an x offset of
     * 20dp shifts it right and the y offset of -120dp lifts it upward. With a null currState the
     * previous check is left as it was.
     */
    fun show(parentView: View, currState: PenStatus? = null , shapeSelector: ((PaintShape) -> Unit)? = null) {
        if (!mDialog.isShowing) {
            val xOff = 20.dp
            val yOff = 120.dp
            currState?.let { state ->
                val selIndex = findIndexInShapeMap(state.paintShape)
                if (selIndex >= 0){
                    radioGroup?.check(selIndex)
                }else{
                    radioGroup?.clearCheck()
                }
            }
            mDialog.showAsDropDown(parentView, xOff, -yOff)
            onShowingListener?.invoke(true)
        }
        this.callBack = shapeSelector
    }
}
