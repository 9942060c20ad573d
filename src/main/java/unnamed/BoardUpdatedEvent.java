/*
 * Base for board events that the game steps on a timer until isFinished returns true.
 */
package unnamed;

public abstract class BoardUpdatedEvent extends Command {

    /**
     * String hashCode is fixed by the Java spec, so this id is the same on every run.
     */
    public static final int boardUpdatedId = "BOARD_UPDATED".hashCode();

    public abstract boolean isFinished();

}
