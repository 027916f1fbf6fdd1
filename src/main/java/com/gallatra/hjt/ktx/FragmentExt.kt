/*
 * Fragment helpers that show toasts on the UI thread and check a dialing number before a call; the
 * toasts are skipped when the fragment has no activity.
 */
package com.gallatra.hjt.ktx

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.gallatra.hjt.R
import com.gallatra.hjt.utils.NetworkUtils
import com.gallatra.hjt.utils.ToastUtils
import org.apache.commons.lang3.StringUtils
import v3.Logger
import java.util.regex.Pattern

fun Fragment.toast(msg: String?) {
    // A null message shows nothing.
    msg?.let {
        activity?.runOnUiThread {
            ToastUtils.showText(context, it)
        }
    }
}

/**
 * Returns true only if the number is non-blank, matches the digit pattern and the network check
 * passes; the network failure path adds no toast here.
 */
fun Fragment.validate(number: String): Boolean {
    if (StringUtils.isBlank(number)) {
        Logger.info("dialing number is empty!")
        ToastUtils.showError(requireContext(), R.string.call_phone_or_mail_null)
        return false
    }

    // The whole string must match, so "12345" and "123*45" pass, while "123*" and "12a" fail.
    val compiled = Pattern.compile("[0-9]+(\\*[0-9]+)?")
    val matcher = compiled.matcher(number)
    if (!matcher.matches()) {
        Logger.info("dialing number: $number NOT match format: ${getString(R.string.call_number_regex)}")
        ToastUtils.showError(requireContext(), R.string.number_error)
        return false
    }
    if (!NetworkUtils.isAvailable(requireContext())) {
        return false
    }
    return true
}

fun Fragment.toast(@StringRes resourceId: Int) {
    activity?.runOnUiThread {
        ToastUtils.showRes(context, resourceId)
    }
}
