package unnamed;

import java.util.TimerTask;

// Runs onRun() once, delayMs after each restart(), on the shared timer
public abstract class Task {
    public int delayMs;
    public TimerTask timerTask;

    public Task(int delayMs) {
        this.delayMs = delayMs;
    }

    public abstract void onRun();

    public final synchronized void restart() {
        cancel();
        timerTask = new TimerTask() {
            public void run() {
                // a cancelled run stops here too: MicroEmulator's timer does not always honour TimerTask.cancel()
                synchronized (Task.this) {
                    if (timerTask != this) {
                        return;
                    }
                    timerTask = null;
                }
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
