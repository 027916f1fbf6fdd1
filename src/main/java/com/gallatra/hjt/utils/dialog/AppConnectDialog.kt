/*
 * Builds a progress dialog that the user cannot dismiss. The Builder does all layout work in its
 * init block: it inflates dialog_base_progress into one AppConnectDialog, makes the window
 * background transparent and rounds the corners. createDialog then turns off back-press and
 * outside-touch cancelling and returns that same instance, so the caller must dismiss it in code.
 */
package com.gallatra.hjt.utils.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.gallatra.hjt.R
import com.gallatra.hjt.whiteboard.extented.setOutlineRadius
import com.gallatra.hjt.whiteboard.ui.dp

class AppConnectDialog(
    context: Context,
    val theme: Int? = R.style.dialog
) :Dialog(context, theme ?: 0){

    class Builder(val context: Context) {

        private var progress : ProgressBar? = null
        private val dialog = AppConnectDialog(context, R.style.dialog)
        private val layout: View

        init {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            layout = inflater.inflate(R.layout.dialog_base_progress, null)
            dialog.setContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The transparent window background leaves only the rounded layout visible, without a
            // rectangular frame behind it.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            layout.setOutlineRadius(6.dp)
            initBaseView()
        }

        private fun create() {
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }

        private fun initBaseView() {

            val view = layout.findViewById<View>(R.id.clContainer)
            view.setOutlineRadius(4.dp)
        }

        /**
         * Every call returns the same dialog, because the dialog is built once in init rather than
         * here.
         */
        fun createDialog() : AppConnectDialog{
            create()
            return dialog
        }



    }
}
