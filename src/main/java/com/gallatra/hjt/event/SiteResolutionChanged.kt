/*
 * Wraps a mutable Site; equality and copy come from the data class.
 */
package com.gallatra.hjt.event

import com.gallatra.hjt.model.Site

data class SiteResolutionChanged(var site: Site)
