package com.gallatra.hjt.event

/**
 * 水印开关
 */
data class WatermarkEvent (val isShowWatermark: Boolean)
