/*
 * Produces the VirtualBgViewModel through Koin, tied to the given activity's ViewModelStore and
 * Koin scope, with an optional qualifier and parameters.
 */
package com.gallatra.hjt.virtualbackground

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SpecialViewModelInitializer(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<VirtualBgViewModel> {
    override fun invoke(): VirtualBgViewModel {
        val owner = activity
        val store = owner.viewModelStore
        // Caller-supplied extras take precedence, and without a producer the activity's default
        // creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // Because the store belongs to the activity, the model lives as long as that store.
        return resolveViewModel(
            VirtualBgViewModel::class, store, null, extras, qualifier, activity.getKoinScope(), parameters
        )
    }
}
