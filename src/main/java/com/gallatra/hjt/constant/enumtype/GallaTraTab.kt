package com.gallatra.hjt.constant.enumtype

/**
 * The main screen's bottom tabs, in bar order; index is the tab's position in that order.
 */
enum class GallaTraTab(val index: Int) {
    CONFERENCE(0),
    DIALING(1),
    CONTACTS(2),
    ME(3),
}
