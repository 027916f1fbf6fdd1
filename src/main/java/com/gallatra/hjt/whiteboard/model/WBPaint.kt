package com.gallatra.hjt.whiteboard.model

/** 荧光笔半透明 */
const val PaintAlpha0_5 = 0.5f

/** 画笔不透明 */
const val PaintAlpha1 = 1f
