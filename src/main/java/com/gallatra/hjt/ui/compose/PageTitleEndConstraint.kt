/*
 * Constraint block that pins an element to the parent's end edge and centers it vertically by
 * linking both top and bottom.
 */
package com.gallatra.hjt.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object PageTitleEndConstraint: Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
