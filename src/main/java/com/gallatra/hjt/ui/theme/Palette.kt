package com.gallatra.hjt.ui.theme

import androidx.compose.ui.graphics.Color

// Lower-case names under which the login pages and input slots import the colours of Color.kt
// (kept in their own file: same-named getters in one file class would clash on the JVM).
val appSet = AppSet
val textMain = TextMain
val bgBlack31 = BgBlack31
val divider = Divider

// Colours named by their value, used by the login title label.
val Blue_3D77D8 = Color(0xFF3D77D8)
val Gray_BFBFBF = Color(0xFFBFBFBF)
val Orange_FF9625 = Color(0xFFFF9625)
val Purple_4E5A6E = Color(0xFF4E5A6E)
