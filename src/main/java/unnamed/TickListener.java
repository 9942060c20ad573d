/*
 * A callback invoked by TickTask on each run.
 */
package unnamed;

public interface TickListener {
    void onTick();
}
