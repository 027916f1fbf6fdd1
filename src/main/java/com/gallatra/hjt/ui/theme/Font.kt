package com.gallatra.hjt.ui.theme

import androidx.compose.ui.unit.sp

val appFontSize = 16.sp  //normal font size
/**
 * Secondary text size, one sp smaller than appFontSize.
 */
val appSubFontSize = 15.sp
