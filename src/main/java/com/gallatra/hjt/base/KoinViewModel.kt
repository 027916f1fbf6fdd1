package com.gallatra.hjt.base

import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

/**
 * Base of the app's view models: an androidx ViewModel (viewModelScope, onCleared) that can
 * take its dependencies from Koin (get(), inject()). No-argument, so Koin factories and
 * Compose viewModel() can create the subclasses.
 */
abstract class KoinViewModel : ViewModel(), KoinComponent
