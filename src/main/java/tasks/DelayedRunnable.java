package tasks;

/**
 * A task posted to run later; the number only tags where it was posted from.
 */
public class DelayedRunnable implements Runnable {
    private final Runnable task;

    public DelayedRunnable(int id, Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Runs the task on the calling thread, adding nothing; the id is not kept.
        task.run();
    }
}
