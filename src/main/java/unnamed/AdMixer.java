/*
 * Keeps a shared pool of sound sources and output slots for MixTask to fill: one slot, and one
 * source built from merge.mp3. setMixing prepares every source when mixing is turned on and
 * releases every source when it is turned off, and does nothing if the state does not change.
 * boostSource raises a source's priority and, while mixing is on, schedules a MixTask at once on
 * the shared timer.
 */
package unnamed;

import java.util.Timer;

public final class AdMixer {

    public static final MixSource[] slots;
    public static final MixSource[] sources;
    public static boolean mixing;
    public static Timer timer;

    public AdMixer() {
    }

    static {
        String supportsMixing;
        if ((supportsMixing = System.getProperty("supports.mixing")) != null) {
            supportsMixing.equalsIgnoreCase("true");
        }

        slots = new MixSource[1];
        sources = new MixSource[1];
        sources[0] = new MixSource("merge.mp3");
        mixing = false;
        timer = new Timer();
    }

    public static void boostSource(int source, int priority) {
        // Priority only ever rises: 40 boosted with 100 becomes 100, and a later boost with 30
        // leaves it at 100.
        sources[source].priority = Math.max(sources[source].priority, priority);
        if (mixing) {
            timer.schedule(new MixTask(), 0L);
        }
    }

    public static void setMixing(boolean enable) {

        if (enable) {
            if (!mixing) {
                mixing = true;

                for (int i = 0; i < sources.length; ++i) {
                    sources[i].prepare();
                }
            }
        } else if (mixing) {
            mixing = false;

            for (int i = 0; i < sources.length; ++i) {
                sources[i].release();
            }
        }
    }

    static MixSource[] getSlots() {
        return slots;
    }

    static MixSource[] getSources() {
        return sources;
    }
}
