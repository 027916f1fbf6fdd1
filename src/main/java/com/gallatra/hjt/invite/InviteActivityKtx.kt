/*
 * Reports whether audio calls are enabled from cached feature support, and defaults to true when
 * nothing is cached.
 */
package com.gallatra.hjt.invite

import com.gallatra.hjt.cache.CacheManager

fun InviteActivity.isEnableAudioCall(): Boolean {
    val featureSupportCache = CacheManager.getInstance().getFeatureSupport()
    return featureSupportCache?.isEnableAudioSwitchByConfig ?: true
}
