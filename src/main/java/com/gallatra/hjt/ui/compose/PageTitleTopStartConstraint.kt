/*
 * Constraint block placing an element at the parent's top-start corner, linking only top and
 * start, so start follows layout direction.
 */
package com.gallatra.hjt.ui.compose

import androidx.constraintlayout.compose.ConstrainScope

internal object PageTitleTopStartConstraint: Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
