/*
 * A timer task that flips TimerManager's blink phase between 0 and 1 and then notifies the
 * registered listener, if there is one.
 */
package unnamed;

import java.util.TimerTask;

final class TickTask extends TimerTask {
    public final void run() {
        TimerManager.blinkPhase = (TimerManager.blinkPhase + 1) % 2;
        if (TimerManager.listener != null) {
            TimerManager.listener.onTick();
        }

    }
}
