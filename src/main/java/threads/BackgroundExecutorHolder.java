/*
 * Shared single-thread executor: tasks run one at a time, in submission order, on a thread named
 * "background".
 */
package threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background thread for short file and media-store work; it does not keep the process alive.
 */
public final class BackgroundExecutorHolder {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "background");
        // As a daemon, the thread lets the JVM exit without waiting for queued tasks.
        thread.setDaemon(true);
        return thread;
    });

    private BackgroundExecutorHolder() {
    }
}
