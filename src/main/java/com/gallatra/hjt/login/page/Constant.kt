package com.gallatra.hjt.login.page

/**
 * Const values are inlined at each use, so callers must be rebuilt after a change.
 */
object Constant {

    /**
     * Show keyboard delay in millis.
     */
    const val SHOW_KEYBOARD_DEADLY : Long = 100
}
