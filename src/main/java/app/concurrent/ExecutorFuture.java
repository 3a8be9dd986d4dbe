package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * Future that takes a runnable together with the executor to run it on.
 */
public interface ExecutorFuture<V> extends Future<V> {
    /**
     * Each call pairs one listener with its own executor, so listeners may run on different
     * executors.
     */
    void executeOn(Runnable listener, Executor executor);
}
