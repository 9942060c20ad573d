package unnamed;

import java.util.Timer;

public final class TimerHolder {
    public static Timer timer;

    // Made by name: MicroEmulator swaps a "new Timer()" for its own timer, which loses the wake-up of a task
    // scheduled from another task and cannot cancel a repeating one
    public static synchronized Timer getTimer() {
        if (timer == null) {
            try {
                timer = (Timer) Class.forName("java.util.Timer").newInstance();
            } catch (Exception e) {
                timer = new Timer();
            }
        }
        return timer;
    }
}
