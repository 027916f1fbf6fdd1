/*
 * Holds one 4dp rounded-corner shape for reuse across components.
 */
package com.gallatra.hjt.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

val roundedCornerShape = RoundedCornerShape(4.dp)   //common rounded corners
