/*
 * Lists the background kinds a BgObject can carry; EMPTY is the default type.
 */
package com.gallatra.hjt.virtualbackground.dao

enum class BgType {
    EMPTY, NONE, BLUR, USER_IMG, ADDED_IMG, ADD_ICON
}
