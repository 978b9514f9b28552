/*
 * Keeps two independent fixed pools of three threads each, so a backlog of image downloads cannot
 * hold up API tasks, and the reverse.
 */
package com.velbevex.framework.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread: API calls and image downloads in separate pools.
 */
public final class ExecutorManager {

    public static final ExecutorManager INSTANCE = new ExecutorManager();

    /**
     * At most three API tasks run at once; later ones wait in submission order.
     */
    private final ExecutorService apiExecutor = Executors.newFixedThreadPool(3);

    private final ExecutorService imageExecutor = Executors.newFixedThreadPool(3);

    private ExecutorManager() {}

    public void execute(Runnable task) {
        apiExecutor.execute(task);
    }

    public void executeImageDownload(Runnable task) {
        imageExecutor.execute(task);
    }
}
