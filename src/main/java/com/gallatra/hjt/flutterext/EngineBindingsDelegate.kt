/*
 * Declares the single onNext callback that EngineBindings takes as its delegate.
 */
package com.gallatra.hjt.flutterext

interface EngineBindingsDelegate {
    fun onNext()
}
