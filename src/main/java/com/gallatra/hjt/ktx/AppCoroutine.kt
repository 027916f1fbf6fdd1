/*
 * Provides two application-wide coroutine scopes, one on the main thread for UI work and one on
 * the IO dispatcher. Each is created lazily on first use, with a supervisor job and a handler that
 * logs uncaught errors. cancelAll shuts down both scopes, and the file also defines a custom
 * thread-pool dispatcher.
 */
package com.gallatra.hjt.ktx

import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import v3.Logger2

object AppCoroutine {

    /** Application 范围的协程 Scope，运行在 Dispatchers.Main 上。
     * 如果需要涉及到UI变化 使用该协程,非UI IO等使用hjtIO
     */
    val hjtMainScope: CoroutineScope by lazy {
        // SupervisorJob stops one failed child from cancelling the scope and its other children.
        CoroutineScope((SupervisorJob()
            .plus(Dispatchers.Main) + CoroutineName("hjtMainScope"))
            .plus(object: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    // Uncaught exceptions from launched coroutines are only logged here.
                    Logger2.error("Error in hjtMainScope: $context , $exception")
                }
            }))

    }

    /** application 范围的IO协程 **/
    val hjtIO: CoroutineScope by lazy {
        CoroutineScope((SupervisorJob()
            .plus(Dispatchers.IO) + CoroutineName("hjtIOScope"))
            .plus(object: AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    Logger2.error("Error in hjtIOScope: $context , $exception")
                }
            }))

    }


    /** 取消协程方法 **/
    fun cancelAll(message:String = "") {
        // A cancelled scope stays cancelled, and because both scopes are lazy vals they are never
        // rebuilt, so later launches in them do not run; this call also creates any scope not yet
        // used.
        hjtMainScope.cancel(message)
        hjtIO.cancel(message)
    }


    class ModifyIODispatcher : CoroutineDispatcher() {
        private val threadGroup = ThreadGroup("hjtIODispatcher")
        private val threadIndex = AtomicInteger(0)
        /**
         * The pool size is the processor count plus one, for example 9 threads on 8 cores; the
         * daemon threads are named hjtIODispatcher-worker-0, -1 and so on, and do not keep the
         * process alive.
         */
        private val pool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() + 1) {
            Thread(threadGroup, it, "${threadGroup.name}-worker-${threadIndex.getAndIncrement()}")
                .apply { isDaemon = true }
        }

        override fun dispatch(context: CoroutineContext, block: Runnable) {
            pool.submit {
                block.run()
            }
        }
    }
}
