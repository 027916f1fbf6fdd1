/*
 * Builds a Compose feedback form with a title bar that has a submit action, a description field
 * capped at 200 characters, a grid of photo tiles, and a single-line `contract` field. The caller
 * owns the photo list and receives each action through a callback: back, submit, add picture and
 * delete picture. The page itself keeps only the two text values in remembered state and
 * recomputes the counters and the submit flag from them. Submitting needs a non-empty `contract`
 * and `enabled` set to true. The description may be empty.
 */
package com.gallatra.hjt.fragment.me

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.gallatra.hjt.R
import com.gallatra.hjt.ui.compose.PageTitle

/**
 * Renders the page with the zh-rCN locale and no photos, so the counter reads 0/6 and only the add
 * tile is shown.
 */
@Preview(locale = "zh-rCN", name = "FeedBackPagePreview")
@Composable
fun FeedBackPagePreview() {
    FeedBackPage(
        photoList = listOf()
    )
}

/**
 * Shows the same empty form as the previous preview, with string resources taken from the default
 * locale.
 */
@Preview(name = "FeedBackPagePreviewEn")
@Composable
fun FeedBackPagePreviewEn() {
    FeedBackPage(
        photoList = listOf()
    )
}

/**
 * Photos are shown exactly as `photoList` gives them. `onAddPic` and `onImageDelete` only ask the
 * caller to change that list, and the grid updates when a new list is passed back in.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun FeedBackPage(
    photoList: List<String>,
    onBack:() -> Unit = {},
    onSubmitClick: (content: String, contact: String) -> Unit = { _, _ -> },
    onAddPic: () -> Unit = {},
    onImageDelete: (String) -> Unit = {},
    enabled: Boolean = true
) {
    // Uses `remember` rather than `rememberSaveable`, so the typed description lasts across
    // recompositions but not across a configuration change.
    var content by remember {
        mutableStateOf("")
    }
    // Keyed on `content.length`, so the state is rebuilt whenever the length changes. For example,
    // typing "abc" makes the header read 3/200.
    val contentLength by remember(content.length) {
        mutableIntStateOf(content.length)
    }
    // Keyed on the list size, so the "/6" counter follows each new list the caller passes in.
    val photoCount by remember(photoList.size) {
        mutableIntStateOf(photoList.size)
    }
    var contract by remember {
        mutableStateOf("")
    }
    // One color set for both text fields: white background, black cursor, and underline hidden
    // whether focused or not.
    val textColors = TextFieldDefaults.textFieldColors(
        backgroundColor = Color.White, cursorColor = Color.Black,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
    )
    // Rebuilt whenever `contract` or `enabled` changes. `content` is not a key, so the description
    // text never affects whether submitting is allowed. For example, `contract` = "a" with
    // `enabled` = true gives true.
    val canSubmit by remember(contract, enabled) {
        mutableStateOf(contract.isNotEmpty() && enabled)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.background))
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageTitle(
            title = stringResource(R.string.feedback),
            rightScope = {
                Text(
                    text = stringResource(R.string.submit),
                    modifier = Modifier.padding(end = 21.dp).clickable {
                        // Taps while `canSubmit` is false do nothing. The grey text color is the
                        // only sign of this.
                        if (canSubmit) {
                            // `contract` is trimmed at both ends only here, because editing strips
                            // only leading whitespace. For example, "abc  " is sent as "abc".
                            // `content` is passed unchanged.
                            onSubmitClick(content, contract.trim())
                        }
                    },
                    color = if (canSubmit) colorResource(R.color.primary) else colorResource(R.color.text_9B),
                    fontSize = 18.sp
                )
            },
            backClick = { onBack() }
        )
        // The form below the title scrolls as one column. Because of this, the grid inside it
        // needs the bounded height set on it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 21.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = stringResource(R.string.issue_description), fontSize = 16.sp)
                Text(
                    text = "${contentLength}/200",
                    color = colorResource(R.color.text_tips),
                    fontSize = 16.sp
                )
            }
            // `take(200)` also cuts pasted text. A 250-character paste keeps its first 200
            // characters, so the counter never goes past 200/200.
            TextField(
                value = content,
                onValueChange = {
                    content = it.take(200)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp)
                    .background(Color.White)
                    .padding(horizontal = 5.dp),
                textStyle = TextStyle(fontSize = 16.sp),
                placeholder = { Text(text = stringResource(R.string.issue_description_hint)) },
                colors = textColors
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 21.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(text = stringResource(R.string.problem_picture), fontSize = 16.sp)
                Text(
                    text = "${photoCount}/6",
                    color = colorResource(R.color.text_tips),
                    fontSize = 16.sp
                )
            }
            // Edge length shared by photo tiles and the add tile. The grid's columns are sized
            // from it too.
            val size = 50.dp
            // `FixedSize` fits as many 50dp columns as the width allows, with 5dp gaps, so the
            // number of tiles per row depends on the screen width.
            LazyVerticalGrid(
                columns = GridCells.FixedSize(size =  size),
                modifier = Modifier
                    // Bounded inside the scrolling column: at most 7 tiles (6 photos and the add
                    // tile), one row each at the narrowest, plus the 21dp padding.
                    .heightIn(max = (size + 5.dp) * 7 + 42.dp)
                    .background(Color.White)
                    .padding(21.dp),
                verticalArrangement = Arrangement.spacedBy( 5.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // Each photo tile draws the image filling the 50dp square and puts the delete icon
                // in its top-end corner.
                items(photoList){ photo ->
                    Box(
                        modifier = Modifier
                            .background(colorResource(R.color.background))
                            .size(size),
                        contentAlignment = Alignment.TopEnd
                    ) {

                        GlideImage(
                            model = photo,
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxSize(),
                            contentScale = ContentScale.FillBounds,
                            requestBuilderTransform = { option -> option.thumbnail() }
                        )
                        Image(
                            painter = painterResource(R.drawable.icon_photo_delete),
                            contentDescription = "",
                            modifier = Modifier
                                .size(20.dp)
                                .clickable {
                                    // Passes the photo string itself, not its position, so the
                                    // caller picks which entry to remove.
                                    onImageDelete(photo)
                                })
                    }
                }
                // With six or more photos the add tile is dropped. This matches the "/6" limit
                // shown in the header.
                if (photoList.size < 6)
                    item{

                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                            modifier = Modifier
                                .background(colorResource(R.color.background))
                                .size(size)
                                .clickable {
                                    // Only signals the caller. The new photo appears once the
                                    // caller passes a longer `photoList`.
                                    onAddPic()
                                }
                        ) {
                            Image(painter = painterResource(R.drawable.icon_add_photo), contentDescription = "")
                        }
                    }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 21.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The label string is split at "*" so the asterisk can be drawn in red between the
                // two parts. For example, "Contact*info" renders "Contact", a red "*", then
                // "info".
                val text = stringResource(R.string.contract)
                // The string must contain at least one "*", because `split[1]` is read below. With
                // more than one "*", text after the second one is not shown.
                val split = text.split("*")
                Text(text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontSize = 16.sp,
                        )
                    ) {
                        // Each `pushStringAnnotation` is closed by its `pop()` inside the same
                        // style block, so each annotation covers only its own segment.
                        pushStringAnnotation(tag = "1", annotation = split[0])
                        append(split[0])
                        pop()
                    }
                    withStyle(
                        style = SpanStyle(color = colorResource(R.color.red_notice), fontSize = 16.sp)
                    ){
                        append("*")
                    }
                    withStyle(
                        style = SpanStyle(
                            fontSize = 16.sp,
                        )
                    ) {
                        pushStringAnnotation(tag = "2", annotation = split[1])
                        append(split[1])
                        pop()
                    }
                }, fontSize = 16.sp)
            }
            // Input is cut to 32 characters, then leading whitespace is removed as the user types.
            // For example, "  ab" becomes "ab". Trailing spaces stay until submit trims them, and
            // `maxLines = 1` keeps the field on one line.
            TextField(
                value = contract,
                onValueChange = {
                    contract = it.take(32).trimStart()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(horizontal = 5.dp),
                textStyle = TextStyle(fontSize = 16.sp),
                placeholder = { Text(text = stringResource(R.string.contract_hint)) },
                maxLines = 1,
                colors = textColors
            )
        }
    }
}
