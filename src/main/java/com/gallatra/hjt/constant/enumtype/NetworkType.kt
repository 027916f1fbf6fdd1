/*
 * Holds integer codes for network kinds, numbered 0 for LAN up to 4 for 5G.
 */
package com.gallatra.hjt.constant.enumtype

interface NetworkType {
    companion object{
        const val TYPE_LAN = 0
        const val TYPE_WIFI = 1
        const val TYPE_3G = 2
        const val TYPE_4G = 3
        const val TYPE_5G = 4
    }
}
