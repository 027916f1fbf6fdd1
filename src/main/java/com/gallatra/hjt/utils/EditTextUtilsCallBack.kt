/*
 * Callback contract for reacting to a click on an extra button, receiving that button's view.
 */
package com.gallatra.hjt.utils

import android.view.View

interface EditTextUtilsCallBack {

    fun onExtBtnClick(v: View)

}
