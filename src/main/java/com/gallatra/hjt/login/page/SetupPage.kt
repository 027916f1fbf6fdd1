/*
 * Builds a settings screen in Jetpack Compose. SetupPage draws a fixed title bar above a
 * scrollable list of icon rows, and each row hands its click to a callback. The terms row appears
 * only when the UI state says user manuals are present. SetupPageComp gets its state from a
 * MeFragViewModel and fills in those callbacks. The preview renders the page with the terms row
 * showing.
 */
package com.gallatra.hjt.login.page

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gallatra.hjt.R
import com.gallatra.hjt.fragment.me.FeedbackActivity
import com.gallatra.hjt.fragment.me.ParametersActivity
import com.gallatra.hjt.fragment.me.ServiceTermsActivity
import com.gallatra.hjt.ui.compose.AppItemLabelIcon
import com.gallatra.hjt.ui.compose.PageTitle
import com.gallatra.hjt.viewmodel.me.MeFragViewModel
import com.gallatra.hjt.viewmodel.me.MeUiState

/**
 * SetupPage holds no state and starts no navigation itself. Every callback defaults to a no-op, so
 * a caller such as the preview can pass only uiState. Rows appear in this order: parameters,
 * server, feedback, customer service, then terms.
 */
@Composable
fun SetupPage(uiState: MeUiState,
              onParameters:()->Unit = {},
              onFeedback:()->Unit = {},
              onCustomerService:()->Unit = {},
              onServiceTerms:()->Unit = {},
              onBack: () -> Unit = {},
              onServer: () -> Unit = {}){

    val title = stringResource(id = R.string.me_setup)
    // Dp.toSp divides by the current font scale, so labels stay at 16dp whatever the user's text
    // size. For example, at font scale 1.5 this gives about 10.67sp, which still renders at 16dp.
    val labelSize = with(LocalDensity.current) { 16.dp.toSp() }
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start){
        // The title's back arrow forwards straight to onBack.
        PageTitle(title = title, backClick =  onBack)
        Spacer(modifier = Modifier.height(30.dp))
        // Only this inner column scrolls, so the title and the 30dp gap above the list stay in
        // place while the rows scroll.
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start){
            // Every row except the terms row passes shortLine = true.
            AppItemLabelIcon(iconPainter = painterResource(R.drawable.ic_parameters),
                title = stringResource(id = R.string.me_setup),
                shortLine = true,
                marginStart = 21.dp,
                fontSize = labelSize,
                clickAction = { onParameters() } )

            AppItemLabelIcon(iconPainter = painterResource(R.drawable.ic_login_server_setting),
                title = stringResource(id = R.string.serverSetting),
                shortLine = true,
                marginStart = 21.dp,
                fontSize = labelSize,
                clickAction = { onServer() } )

            AppItemLabelIcon(iconPainter = painterResource(R.drawable.ic_feedback),
                title = stringResource(id = R.string.me_feedback),
                shortLine = true,
                marginStart = 21.dp,
                fontSize = labelSize,
                clickAction = { onFeedback() } )

            AppItemLabelIcon(iconPainter = painterResource(R.drawable.ic_customer_service),
                title = stringResource(id = R.string.me_service),
                shortLine = true,
                marginStart = 21.dp,
                fontSize = labelSize,
                clickAction = { onCustomerService() } )
            // When userManualsEmpty is true, the terms row is left out entirely. Customer service
            // then becomes the last visible row and still keeps shortLine = true.
            if(!uiState.userManualsEmpty) {
                AppItemLabelIcon(iconPainter = painterResource(R.drawable.ic_terms_of_service),
                    title = stringResource(id = R.string.me_terms_of_service),
                    shortLine = false,
                    marginStart = 21.dp,
                    fontSize = labelSize,
                    clickAction = { onServiceTerms() } )
            }
        }
    }
}

/**
 * SetupPageComp passes onCustomerService, onServer and onBack through to SetupPage. The other
 * three actions are handled here.
 */
@Composable
fun SetupPageComp(onBack: () -> Unit = {},
                  onCustomerService:()->Unit = {},
                  onServer: () -> Unit = {}
){
    val context = LocalContext.current

    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so the same
    // MeFragViewModel is reused across recompositions.
    val viewModel: MeFragViewModel = viewModel()
    val uiState = viewModel.uiState
    // Parameters, feedback and terms open their activities from this context; customer service,
    // server settings and back are left to the caller. The terms intent carries extra "terms_of_service" with value 3.
    SetupPage(
        uiState = uiState,
        onParameters = {
            context.startActivity(Intent(context, ParametersActivity::class.java))
        },
        onFeedback = {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        },
        onCustomerService = {
            onCustomerService()
        },
        onServiceTerms = {
            val intent = Intent(context, ServiceTermsActivity::class.java)
            intent.putExtra("terms_of_service", 3)
            context.startActivity(intent)
        },
        onBack = {
            onBack()
        },
        onServer = onServer,
    )
}

@Preview
@Composable
fun SetupPagePreview(){
    // Setting userManualsEmpty to false makes the conditional terms row appear in the preview. All
    // callbacks stay as no-ops.
    SetupPage(uiState = MeUiState(userManualsEmpty = false))
}
