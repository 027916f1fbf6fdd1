/*
 * Defines two pieces of the app's start-up UI: a splash screen with a centred boot image on white,
 * and a privacy-policy consent dialog. The dialog wraps an inflated Android View layout in
 * Compose. That layout's title and message are filled from string resources, and its link text
 * gets two clickable coloured ranges that open ServiceTermsActivity. The caller's agree and reject
 * callbacks are wired to the layout's buttons on creation and again on every recomposition.
 */
package com.gallatra.hjt.splash

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.res.ResourcesCompat
import com.gallatra.hjt.R
import com.gallatra.hjt.fragment.me.ServiceTermsActivity

@Preview
@Composable
fun PrivacyDialogPreview() {
    PrivacyPolicyDialog()
}

/**
 * Back press and outside taps are both disabled, so dismissal never comes from those gestures and
 * the caller must react to the two button callbacks instead.
 */
@Composable
fun PrivacyPolicyDialog(
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    Dialog(onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,

            )) {

        Column() {
            PrivacyPolicyView(onPositiveClick, onNegativeClick)
        }
    }
}

/**
 * The view is built once in factory, while update re-attaches the button listeners on each
 * recomposition so the latest lambdas passed in are the ones invoked.
 */
@Composable
fun PrivacyPolicyView(
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
) {
    val context = LocalContext.current
    // Reassigned rather than reused because a span object can sit on only one range: setting the
    // same instance again would move it off the first range.
    var colorSpan: ForegroundColorSpan? = null
    AndroidView(factory = {
        val view = LayoutInflater.from(it).inflate(R.layout.popup_privacy_policy, null, false)
        val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        val tvContent = view.findViewById<TextView>(R.id.tv_message)
        val tvDocLink = view.findViewById<TextView>(R.id.tv_doc_link)

        tvTitle?.text = context.getString(R.string.app_name) + " " + context.getString(R.string.privacy_policy)
        tvContent?.text = context.getString(R.string.privacy_policy_content, context.getString(R.string.app_name), context.getString(R.string.app_name))
        val builder = SpannableStringBuilder()
        // Make the two document links in the text clickable and colored
        if (tvDocLink != null) {
            // The span offsets below are fixed character positions, so the layout's link text must
            // be at least 69 characters long or setSpan throws.
            builder.append(tvDocLink.text)
            // Clicks on ClickableSpan ranges only reach onClick because the view's movementMethod
            // is set to LinkMovementMethod afterwards.
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(
                        context,
                        ServiceTermsActivity::class.java
                    )
                    // The integer extra tells ServiceTermsActivity which range was tapped: 1 here,
                    // 2 for the second range.
                    intent.putExtra("terms_of_service", 1)
                    context.startActivity(intent)
                }

                // Keeps the base link styling but drops the underline, leaving the separate
                // foreground colour span as the only visual cue.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 51, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Colours the same 51–62 range as the first clickable span.
            colorSpan = ForegroundColorSpan(ResourcesCompat.getColor(it.resources,R.color.color_2e6672, null))
            builder.setSpan(colorSpan, 51, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(
                        context,
                        ServiceTermsActivity::class.java
                    )
                    intent.putExtra("terms_of_service", 2)
                    context.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, 63, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A fresh instance is needed for the 63–69 range.
            colorSpan = ForegroundColorSpan(ResourcesCompat.getColor(it.resources,R.color.color_2e6672, null))
            builder.setSpan(colorSpan, 63, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tvDocLink?.text = builder
        tvDocLink?.movementMethod = LinkMovementMethod.getInstance()
        tvDocLink?.highlightColor = android.graphics.Color.TRANSPARENT

        view.findViewById<View>(R.id.tv_agree)?.setOnClickListener { onPositiveClick() }
        view.findViewById<View>(R.id.tv_reject)?.setOnClickListener { onNegativeClick() }

        view
    }, update = {
        it.findViewById<View>(R.id.tv_agree)?.setOnClickListener { onPositiveClick() }
        it.findViewById<View>(R.id.tv_reject)?.setOnClickListener { onNegativeClick() }
    }, modifier = Modifier.width(300.dp))
}

/**
 * Tablet-sized preview in portrait orientation.
 */
@Preview(
    device = "spec:width=1280dp,height=800dp,dpi=240,orientation=portrait"
)
@Composable
fun SSplashPreviewMobilePadPortrait() {
    SplashPage()
}

/**
 * Fills the screen with white and centres the boot image.
 */
@Composable
fun SplashPage() {

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.Center,
    ) {
        // ContentScale.Fit scales the drawable to fit within the 240×400 dp box without cropping,
        // keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.app_boot),
            contentDescription = "app boot",
            modifier = Modifier.size(240.dp, 400.dp),
            contentScale = ContentScale.Fit,
        )
    }

}

@Preview
@Composable
fun SplashPagePreview() {
    SplashPage()
}


/**
 * No orientation is given, so the 1280×800 spec renders wider than tall, as landscape.
 */
@Preview(
    device = "spec:width=1280dp,height=800dp,dpi=240",
)
@Composable
fun SplashPreviewMobilePadLandSpace() {
    SplashPage()
}
