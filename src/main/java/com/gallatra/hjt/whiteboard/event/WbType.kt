/*
 * Whiteboard kinds keyed by integer value, with getFromValue turning raw integers back into
 * constants.
 */
package com.gallatra.hjt.whiteboard.event

enum class WbType(val value: Int) {
    UN_KNOW(-1),
    CONTENT(0),
    ACS(1),
    INTERACTIVE(2),
    COMMENT(4);

    companion object {
        /**
         * Any unmatched value, such as 3 or -1, decodes to UN_KNOW.
         */
        fun getFromValue(value: Int): WbType {
            return when (value) {
                0 -> CONTENT
                1 -> ACS
                2 -> INTERACTIVE
                4 -> COMMENT
                else -> UN_KNOW
            }
        }
    }
}
