/*
 * Static state shared with TickTask: the blink phase it flips, the listener it calls, the task
 * reference and the active tile.
 */
package unnamed;

public final class TimerManager {
    static Tile activeTile;
    static int blinkPhase;
    static TickListener listener;
    public static TickTask timer;

    /**
     * With no task stored, only the active tile is cleared; the tile argument is not read.
     */
    public static void cancelTimer(Tile tile) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        activeTile = null;
    }

    public static void setListener(TickListener tickListener) {
        listener = tickListener;
    }
}
