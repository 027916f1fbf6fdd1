package com.gallatra.hjt.ui.theme

import androidx.compose.ui.text.font.FontWeight

/**
 * Weight of the large login titles.
 */
val LightWeight = FontWeight.Light
