/*
 * Shared ARGB colors, some of them aliases, so editing AppSet or TextMain also recolors
 * ButtonTextUnSelect and BtnColorBlue.
 */
package com.gallatra.hjt.ui.theme

import androidx.compose.ui.graphics.Color

val AppSet = Color(0xFFC1C1C1)
val Divider = Color(0xFFD9D9D9)
val TextMain = Color(0xFF4381FF)
val ButtonTextUnSelect = AppSet
val ButtonTextUnSelectBorder = Color(0xFFE4E8EE)

val BtnColorBlue = TextMain
val BtnGreenNormal = Color(0xFF28C983)
val BtnColorDisable = Color(0xFFF5F7FA)

val BgBlack31 = Color(0xFF313131)
