/*
 * Immutable title and subtitle pair, with value equality from the data class.
 */
package com.gallatra.hjt.fragment.me

data class AudioSettingGroup(
    val title: String = "",
    val subTitle:String = ""
)
