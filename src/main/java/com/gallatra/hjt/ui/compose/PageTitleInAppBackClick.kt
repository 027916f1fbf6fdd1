/*
 * File-private Function0 that calls the wrapped backClick lambda each time it is invoked.
 */
package com.gallatra.hjt.ui.compose

private class PageTitleInAppBackClick(private val backClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        this.backClick()
    }
}
