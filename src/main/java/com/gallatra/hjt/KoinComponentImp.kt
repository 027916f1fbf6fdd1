/*
 * Looks up a Koin dependency without throwing: it uses the component's own scope if it has one,
 * else the root scope, and gives null on any failure.
 */
package com.gallatra.hjt

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class KoinComponentImp() : KoinComponent {
    inline fun <reified T : Any> getOrNull(
        qualifier: Qualifier? = null,
        noinline parameters: (() -> ParametersHolder)? = null,
    ): T? =
        try {
            // Only a KoinScopeComponent has its own scope to search.
            if (this is KoinScopeComponent) scope.get<T>(qualifier, parameters) else
                getKoin().scopeRegistry.rootScope.get<T>(qualifier, parameters)
        } catch (e: Throwable) {
            null
        }
}
