package com.gallatra.hjt.viewmodel

/**
 * One-off events from the main screen's view model to its screen (IAppMainViewModel.uiEventFlow).
 */
sealed class MainEvent
