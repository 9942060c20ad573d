package unnamed;

import java.util.TimerTask;

// Runs onRun() once, delayMs after it is made or restarted, on the shared timer
public abstract class Task {
    public int delayMs;
    public TimerTask timerTask;

    public Task(int delayMs) {
        this.delayMs = delayMs;
        restart();
    }

    public abstract void onRun();

    public final synchronized void restart() {
        cancel();
        timerTask = new TimerTask() {
            public void run() {
                onRun();
            }
        };
        TimerHolder.getTimer().schedule(timerTask, delayMs);
    }

    public final synchronized void cancel() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }
}
