/*
 * Lazily creates one shared executor with a single worker thread, so tasks passed to postTask run
 * one at a time, in submission order, off the caller's thread.
 */
package em.engine;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CaptureBitMapThreadPool
{
    private static CaptureBitMapThreadPool instance;

    private final ExecutorService threadPool;

    private CaptureBitMapThreadPool()
    {
        this.threadPool = Executors.newFixedThreadPool(1);
    }

    protected static CaptureBitMapThreadPool getInstance()
    {
        // The check and the creation both hold the class lock, so concurrent first callers all get
        // the same instance.
        synchronized(CaptureBitMapThreadPool.class)
        {
            if (null == instance)
                synchronized(CaptureBitMapThreadPool.class)
                {
                    instance = new CaptureBitMapThreadPool();
                }
            return instance;
        }
    }

    protected void postTask(Runnable task)
    {
        threadPool.submit(task);
    }
}
