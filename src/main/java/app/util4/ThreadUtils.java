/*
 * Routes work to three places: AsyncTask's pooled or serial executor for Runnables, a cached
 * thread pool for Callables, and the main thread through a Handler bound to the main Looper. All
 * executors and the handler are created once in the static initializer.
 */
package app.util4;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.RestrictTo;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ThreadUtils {

    public static Handler mainHandler;
    public static Executor parallelExecutor;
    public static Executor serialExecutor;
    public static ExecutorService cachedPool;

    static {
        cachedPool = Executors.newCachedThreadPool();
        parallelExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
        serialExecutor = AsyncTask.SERIAL_EXECUTOR;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Reassigns the same AsyncTask executors the static block already set.
     */
    public ThreadUtils() {
        parallelExecutor = AsyncTask.THREAD_POOL_EXECUTOR;
        serialExecutor = AsyncTask.SERIAL_EXECUTOR;
    }

    public static void executeParallel(Runnable task) {
        executeTask(task, true);
    }

    public static void executeSerial(Runnable task) {
        executeTask(task, false);
    }

    public static void executeTask(Runnable task, boolean parallel) {
        if (parallel) {
            parallelExecutor.execute(task);
        } else {
            serialExecutor.execute(task);
        }

    }

    public static void submitCallable(Callable callable) {
        // The returned Future is dropped, so the caller can't see the result or any exception.
        cachedPool.submit(callable);
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task runs at once; otherwise it is queued and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }

    }
}
