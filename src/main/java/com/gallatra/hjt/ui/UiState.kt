package com.gallatra.hjt.ui

// 定义 UI 状态
open class UiState
