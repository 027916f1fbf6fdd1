/*
 * Pairs a required confId with a confName that defaults to empty.
 */
package com.gallatra.hjt.model

data class RecentConfData(var confId: String, var confName: String = "")
