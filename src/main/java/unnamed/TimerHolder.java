package unnamed;

import java.util.Timer;

public final class TimerHolder {
    public static Timer timer;

    public static synchronized Timer getTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        return timer;
    }
}
