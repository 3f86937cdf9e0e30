/*
 * Runnable that passes its PendingTask to TaskRunner.process when run, on whatever thread runs it.
 * Every value of kind makes this same call, so kind does not change what happens.
 */
package app.tasks2;

import app.rollout.PendingTask;

import runner.TaskRunner;

public final class HandlerTask implements Runnable {
    public final PendingTask task;
    public final TaskRunner handler;
    public final int kind;

    public HandlerTask(TaskRunner h, PendingTask t, int kind) {
        this.handler = h;
        this.task = t;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                this.handler.process(task);
                break;
            default:
                this.handler.process(task);
                break;
        }
    }
}
