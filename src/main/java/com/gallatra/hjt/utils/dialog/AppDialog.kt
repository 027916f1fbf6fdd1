/*
 * Wraps a Dialog with a chainable Builder. The Builder inflates dialog_base once in init and hides
 * the title, the three content lines and both buttons. Each setter fills its view and shows it for
 * non-empty text, or clears and hides it for empty text. createDialog hides the input field unless
 * setInputObserver was called, lets the back key cancel but not an outside touch, and returns the
 * single AppDialog instance.
 */
package com.gallatra.hjt.utils.dialog

import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import com.gallatra.hjt.R
import com.gallatra.hjt.whiteboard.extented.setGone
import com.gallatra.hjt.whiteboard.extented.setOutlineRadius
import com.gallatra.hjt.whiteboard.extented.setVisible
import com.gallatra.hjt.whiteboard.ui.dp

/**
 * 基于Dialog，封装的dialog
 *
 *
 *
 * 使用方式：
 *
 *         AppDialog.Builder(this)
 *             .setTitle("提示")
 *             .setContent("卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里卡路里")
 *             .setOkBtn("确定"){ it.dismiss() }
 *             .setCancelBtn("取消"){ it.dismiss() }
 *             .createDialog()
 *             .show()
 *
 */
class AppDialog(
    context: Context,
    val theme: Int? = R.style.dialog
) :Dialog(context, theme ?: 0) {

    /**
     * Setters change the inflated views directly, so calls made after createDialog still change
     * the dialog that was returned.
     */
    class Builder(val context: Context) {

        /**
         * Besides holding the callback, this field acts as the flag that create() checks to decide
         * whether the input field stays visible.
         */
        private var afterTextChange : ((String) -> Unit)? = null

        private val dialog = AppDialog(context, R.style.dialog)
        private val layout: View

        private lateinit var tvTitle: TextView

        private lateinit var tvInput: EditText

        private lateinit var tcContent: TextView

        private lateinit var tcContent1: TextView

        private lateinit var tcContent2: TextView

        private lateinit var btnOk: TextView

        private lateinit var btnCancel: TextView

        private lateinit var view_div: View


        /**
         * init runs before any setter can be called, so every lateinit view is assigned before a
         * setter reads it.
         */
        init {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            layout = inflater.inflate(R.layout.dialog_base, null)
            dialog.setContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            layout.setOutlineRadius(4.dp)

            initBaseView()
        }

        /**
         * 输入框相关
         */
        fun setInputObserver( afterTextChange: (String)-> Unit) : AppDialog.Builder{

            this.afterTextChange = afterTextChange
            // Each call adds another watcher, so calling this twice makes both callbacks run on
            // every text change.
            tvInput.doAfterTextChanged { afterTextChange(it.toString()) }
            return this
        }


        private fun create() {
            // Without an observer, nobody reads the input text, so the field is removed from the
            // layout.
            if(afterTextChange == null){
                tvInput.setGone()
            }
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
        }

        private fun initBaseView() {

            tvTitle = layout.findViewById<TextView>(R.id.tv_dialog_base_title).apply {
                setGone()
            }

            tcContent = layout.findViewById<TextView>(R.id.tv_dialog_base_content).apply {
                setGone()
            }

            tcContent1 = layout.findViewById<TextView>(R.id.tv_dialog_base_content_1).apply {
                setGone()
            }

            tcContent2 = layout.findViewById<TextView>(R.id.tv_dialog_base_content_2).apply {
                setGone()
            }

            btnOk = layout.findViewById<TextView>(R.id.tv_dialog_base_ok).apply {
                setGone()
            }

            btnCancel = layout.findViewById<TextView>(R.id.tv_dialog_base_cancel).apply {
                setGone()
            }

            // The divider and the input field are not hidden here; their visibility is left to
            // setCancelBtn and create().
            view_div = layout.findViewById<View>(R.id.view_div)

            tvInput = layout.findViewById<EditText>(R.id.et_title)
        }

        fun createDialog() : AppDialog{
            create()
            return dialog
        }

        /**
         * The listener receives the built dialog itself, so it can change or dismiss the dialog
         * once it is on screen.
         */
        fun setShowListener(action : (AppDialog) -> Unit ) : AppDialog.Builder {
            dialog.setOnShowListener {
                action(dialog)
            }
            return this
        }

        fun setTitle(title : String) : AppDialog.Builder {
            // Because title is non-null, only an empty string takes the hide branch.
            if(!TextUtils.isEmpty(title)){
                tvTitle.text = title
                tvTitle.setVisible()
            }else {
                tvTitle.text = ""
                tvTitle.setGone()
            }
            return this
        }

        fun setOkBtn(title : String, action : (AppDialog) -> Unit ) : AppDialog.Builder {
            if(!TextUtils.isEmpty(title)){
                btnOk.text = title
                btnOk.setVisible()
                btnOk.setOnClickListener { action(dialog)
                }
            }else{
                btnOk.text = ""
                btnOk.setGone()

                // The empty listener replaces any action from an earlier call, so a hidden button
                // keeps no old callback.
                btnOk.setOnClickListener { }
            }


            return this
        }

        fun setCancelBtn(title : String, action : (AppDialog) -> Unit ) : AppDialog.Builder {
            if(!TextUtils.isEmpty(title)){
                btnCancel.text = title
                // The divider is shown and hidden together with the cancel button, so it only
                // appears when that button exists.
                view_div.setVisible()
                btnCancel.setVisible()
                btnCancel.setOnClickListener { action(dialog)
                }
            }else{
                btnCancel.text = ""
                view_div.setGone()
                btnCancel.setGone()

                btnCancel.setOnClickListener { }
            }
            return this
        }

        fun setContent(content: String) : AppDialog.Builder {
            if(!TextUtils.isEmpty(content)){
                tcContent.text = content
                tcContent.setVisible()
            }else {
                tcContent.text = ""
                tcContent.setGone()
            }
            return this
        }


        fun setContent1(content: String) : AppDialog.Builder {
            if(!TextUtils.isEmpty(content)){
                tcContent1.text = content
                tcContent1.setVisible()
            }else {
                tcContent1.text = ""
                tcContent1.setGone()
            }
            return this
        }

        /**
         * content only decides whether the line is shown; the text displayed is always the
         * dialog_content_input_tips string, and startNum is the index where the theme colour
         * starts.
         */
        fun setContent2(content: String, startNum: Int) : AppDialog.Builder {
            if(!TextUtils.isEmpty(content)){
                //规定内容
                val tips = tcContent2.context.getString(R.string.dialog_content_input_tips)
                val spanStr = SpannableStringBuilder(tips)

                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(tcContent2.context, R.color.app_themes))
                // The span ends at tips.length - 1, so the last character stays uncoloured: for a
                // 10-character tip with startNum 4, characters 4 to 8 are coloured. startNum must
                // lie between 0 and tips.length - 1, or setSpan throws.
                spanStr.setSpan(colorSpan, startNum, tips.length - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

                tcContent2.text = spanStr

                tcContent2.setVisible()
            }else {
                tcContent2.text = ""
                tcContent2.setGone()
            }
            return this
        }
    }
}
