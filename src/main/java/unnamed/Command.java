/*
 * Base for a queued game command that reports its result and its events to the MoveController set
 * as its listener; with no listener set, nothing is reported.
 */
package unnamed;

public class Command {

    public static final int invalidMoveHash;
    public static final int moveNotHandledHash;
    public static final int moveCompletedHash;
    public static int notHandledHash;
    public MoveController listener;

    final void setListener(MoveController l) {
        listener = l;
    }

    public final void dispatchResult(int type) {
        if (listener != null) {
            listener.onCommandResult(this, type);
        }

        // Each result is also passed on as an event with no data.
        dispatchEvent(type, (Object) null);
    }

    public final void dispatchEvent(int type, Object data) {
        if (listener != null) {
            listener.onCommandEvent(this, type, data);
        }
    }

    public Command() {
    }

    static {
        // Result codes are the hash codes of these strings, and MoveController compares them by
        // value.
        notHandledHash = "NOT_HANDLED".hashCode();
        invalidMoveHash = "INVALID_MOVE".hashCode();
        moveNotHandledHash = "MOVE_NOT_HANDLED".hashCode();
        moveCompletedHash = "MOVE_COMPLETED".hashCode();
    }
}
