/*
 * Renders a full-width dark status panel that shows one of two icons and one of two captions,
 * chosen by a single Boolean. A preview composable stacks both states. NetworkStatusView holds no
 * state, so callers switch the display by recomposing it with a new flag.
 */
package com.gallatra.hjt.fragment.me

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R

@Composable
fun NetworkStatusView(isNetworkAvaible : Boolean){
    // The 40dp vertical padding sets the panel height around the 53dp icon, the 8dp gap and the
    // caption. Horizontal padding is zero, so the background spans the full width.
    Column(
        modifier = Modifier.fillMaxWidth().background(colorResource(R.color.color_24262f)).padding(vertical = 40.dp , horizontal = 0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // True selects the normal-status icon and false the abnormal one. The empty content
        // description gives the image no spoken text.
        if (isNetworkAvaible){
            Image(painter = painterResource(R.drawable.ic_item_stauts_normal),
                contentDescription = "",
                modifier = Modifier.size(53.dp))
        }else{
            Image(painter = painterResource(R.drawable.ic_item_status_ab),
                contentDescription = "",
                modifier = Modifier.size(53.dp))
        }
        Spacer(Modifier.height(8.dp))
        // The caption branches on the same flag as the icon, so the two always change together.
        // Only the string differs; colour and size are shared.
        if (isNetworkAvaible){
            Text(stringResource(R.string.net_status), color = colorResource(R.color.color_0B0C0F), fontSize = 18.sp)
        }else{
            Text(stringResource(R.string.net_status_ab), color = colorResource(R.color.color_0B0C0F), fontSize = 18.sp)
        }
    }
}

@Composable
@Preview
fun NetwotkStatusViewPreview(){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NetworkStatusView(true)
        Spacer(Modifier.height(10.dp))
        NetworkStatusView(false)
    }
}
