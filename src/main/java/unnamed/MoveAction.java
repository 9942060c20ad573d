/*
 * A move in one direction: a TileMover slides the tiles, then a MoveEngine merges equal neighbours
 * and lets the merge marks count down.
 */
package unnamed;

public final class MoveAction extends BoardUpdatedEvent {

    public MoveEngine engine;
    public TileMover slider;
    public boolean moved;
    public boolean merged;

    public final int getScore() {
        return engine != null ? engine.getScore() : 0;
    }

    /**
     * Polled until it returns true. After the slide finishes it tries one merge. A merge boosts
     * the merge sound and needs more polls until the merge marks have counted down; with no merge
     * the action finishes at once.
     */
    public final boolean isFinished() {
        boolean completed = false;
        if (slider.isFinished()) {
            completed = true;
            if (!merged) {
                if (engine.slide(true, slider.getDirection())) {
                    merged = true;
                    moved = true;
                    completed = false;

                    AdMixer.boostSource(0, 100);
                }
            } else if (!engine.decayMergeFlags()) {
                return false;
            }
        } else {
            moved = true;
        }

        return completed;
    }

    public MoveAction(Board board, int direction) {
        engine = new MoveEngine(board);
        slider = new TileMover(board, true, direction);
        engine.mergeTicks = 3;
    }
}
