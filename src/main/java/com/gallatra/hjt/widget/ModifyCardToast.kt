/*
 * Compose cards that show notices in a white, raised style. ModifyToast shows a fixed title and
 * optional body text. ModifyToastGroup turns each PermissionRequestType in a list into a bullet
 * row: a title and a description built from string resources, with ModifyToastHint drawing the
 * bullet dot. Both cards use the same frame: 10dp outer padding, 15dp inner padding and 8dp
 * elevation. The preview functions render the group with five, two and one types.
 */
package com.gallatra.hjt.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.gallatra.hjt.R
import com.gallatra.hjt.model.PermissionRequestType

@Composable
fun ModifyToast(title:String,content:String="") {
    // The transparent background and the 10dp padding come before the Card's own surface, so the
    // padding leaves a clear margin around the card where its shadow shows.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(10.dp),
        colors = CardDefaults.cardColors(
            containerColor =  Color.White // 背景色
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {

            Text(text = title, modifier = Modifier
                .fillMaxWidth()
                ,
                fontSize = 16.sp,
            )
            // The 5dp spacer is kept even when content is empty, so a title-only card still has
            // 5dp of extra space below the title.
            Spacer(modifier = Modifier.height(5.dp))

            // Content defaults to an empty string, and an empty string skips the second Text
            // completely rather than drawing a blank line.
            if(content.length > 0) {
                Text(text = content, modifier = Modifier
                    .fillMaxWidth()
                    ,
                    fontSize = 14.sp,
                )
            }
        }
    }
}
@Composable
fun ModifyToastGroup(list : List<PermissionRequestType>, defaultAction:()->Unit = {}) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(10.dp),
        colors = CardDefaults.cardColors(
            containerColor =  Color.White // 背景色
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,

            ) {

            // The app name is read once for the whole card, from a resource class other than this
            // module's R. It is placed at the front of each description below.
            val appName = stringResource(me.pqpo.librarylog4a.R.string.app_name)

            for(view in list) {
                // The shared message is appended after every type's request text. For CAMERA, the
                // title is request_camera_permission followed directly by
                // permission_request_message, with no separator added.
                val content = stringResource(R.string.permission_request_message)
                // Any type not listed here gets an empty title, but its row and dot are still
                // drawn.
                val title = when(view) {
                    PermissionRequestType.CAMERA-> stringResource(R.string.request_camera_permission)+content
                    PermissionRequestType.AUDIO -> stringResource(R.string.request_mic_permission)+content
                    PermissionRequestType.PHONE -> stringResource(R.string.request_phone_permission)+content
                    PermissionRequestType.FILE -> stringResource(R.string.request_file_permission)+content
                    PermissionRequestType.LOCATION -> stringResource(R.string.request_location_permission)+content
                    else->""
                }
                // LOCATION has no branch here and falls to else. It therefore shows its title with
                // an empty description line.
                val description = when (view) {
                    PermissionRequestType.CAMERA-> appName+stringResource(R.string.request_camera_permission_description)
                    PermissionRequestType.AUDIO -> appName+stringResource(R.string.request_mic_permission_description)
                    PermissionRequestType.PHONE -> appName+stringResource(R.string.request_phone_permission_description)
                    PermissionRequestType.FILE -> appName+stringResource(R.string.request_file_permission_description)
                    else->""
                }
                // Each type gets its own block with 5dp of padding above and below. The title row
                // and the description are 5dp apart.
                Column(
                    modifier = Modifier
                        .padding(vertical = 5.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The dot is centered vertically on the title text and sits 10dp before it.
                    Row (
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(10.dp)

                    ){
                        ModifyToastHint()

                        Text(text = title, modifier = Modifier
                            .fillMaxWidth()
                            ,
                            fontSize = 16.sp,
                        )
                    }

                    Text(text = description, modifier = Modifier
                        .fillMaxWidth()
                        ,
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}

@Composable
fun ModifyToastHint() {
    // The color is read here in composition because the Canvas draw block is not a composable
    // scope, so colorResource cannot be called inside it.
    val color = colorResource(R.color.app_main)
    Canvas(
        modifier = Modifier
            .size(8.dp)
    ) {
        // With no radius or center given, the circle fills the 8dp canvas: a 4dp radius centered
        // in the box.
        drawCircle(color = color)
    }
}

@Composable
@Preview(locale = "zh-rCN")
fun ModifyToastPreview() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {
        // All five types are listed, so the preview also shows the LOCATION row with its empty
        // description.
        val arr = listOf(
            PermissionRequestType.CAMERA,
            PermissionRequestType.AUDIO,
            PermissionRequestType.PHONE,
            PermissionRequestType.FILE,
            PermissionRequestType.LOCATION
        )

        ModifyToastGroup(list = arr)
    }

}
@Composable
@Preview
fun ModifyToastPreview2() {
    Column(
        modifier = Modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

    ) {
        val arr = listOf(PermissionRequestType.CAMERA, PermissionRequestType.AUDIO)

        ModifyToastGroup(list = arr)
    }

}

@Composable
@Preview
fun ModifyToastPreview3() {
    Column(
        modifier = Modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,

        ) {

        // A single type gives the smallest group card: one dot, one title and one description.
        ModifyToastGroup(list = listOf(PermissionRequestType.CAMERA))
    }

}
