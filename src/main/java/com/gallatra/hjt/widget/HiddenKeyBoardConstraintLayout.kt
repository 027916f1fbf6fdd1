/*
 * Hides the soft keyboard when a touch starts away from the focused text field. On each
 * ACTION_DOWN, dispatchTouchEvent fetches the Activity's focused view, isShouldHideKeyboard checks
 * the touch against it, and hideKeyboard asks InputMethodManager to hide input for that view's
 * window. The event then goes to super as usual, so children still get the touch.
 */
package com.gallatra.hjt.widget

import android.app.Activity
import android.content.Context
import android.os.IBinder
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.gallatra.hjt.utils.EditTextUtils

class HiddenKeyBoardConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private fun hideKeyboard(token: IBinder?) {
        if (token != null) {
            val im =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * For EditTextUtils, the bounds come from screen coordinates, and the right edge moves in by
     * the right padding. For example, left 100, width 300 and padding 40 give right 360, so a
     * touch at x 370 hides the keyboard. Any other EditText always hides it, and null or non-text
     * views never do.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditTextUtils) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationOnScreen(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width - v.rightPadding
            return event.rawX <= left || event.rawX >= right || event.rawY <= top || event.rawY >= bottom
        }
        return v is EditText
    }

   override fun dispatchTouchEvent(me: MotionEvent) : Boolean {
       if (me.action == MotionEvent.ACTION_DOWN){
           // If the context is not an Activity, v is null and nothing is hidden.
           val v = (context as? Activity)?.currentFocus
           if (isShouldHideKeyboard(v, me)) {
               hideKeyboard(v?.windowToken)
           }
       }
       return super.dispatchTouchEvent(me)
   }
}
