/*
 * Gives the mixer slots to sources by priority, stops every source that ended up in no slot, and
 * plays whatever each slot holds.
 */
package unnamed;

import java.util.TimerTask;

final class MixTask extends TimerTask {

    public final void run() {
        int source;
        MixSource[] slots;
        int slotCount = (slots = AdMixer.getSlots()).length;

        // A source takes every slot that is empty or holds a source of lower priority
        for (source = 0; source < AdMixer.getSources().length; ++source) {
            for (int step = 0; step < slotCount; ++step) {
                int index = (step + source) % slotCount;

                // A strictly lower priority is needed, so on a tie the source already in the slot
                // keeps it.
                if ((slots[index] == null) || (slots[index].priority < AdMixer.getSources()[source].priority)) {
                    slots[index] = AdMixer.getSources()[source];
                }
            }
        }

        for (source = 0; source < AdMixer.getSources().length; ++source) {
            boolean found = false;

            for (int slot = 0; slot < slotCount; ++slot) {
                if (slots[slot] == AdMixer.getSources()[source]) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                AdMixer.getSources()[source].stop();
            }
        }

        for (int slot = 0; slot < slotCount; ++slot) {
            // Relies on every slot being filled, which the first pass ensures whenever at least
            // one source exists.
            slots[slot].play();
        }
    }
}
