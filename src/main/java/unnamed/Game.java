/*
 * Drives a board through events: handle passes each BoardUpdatedEvent to the scheduler, which
 * calls finishEvent after every timed step. A completing step first starts the next turn, which
 * clears over, then runs onEventCompleted and dispatches the move-completed result. Every step,
 * finished or not, ends by dispatching the board-updated id.
 */
package unnamed;

public class Game extends MoveHandler {

    public Board boardState;

    public EventScheduler scheduler;

    public boolean over;

    public Game(Board boardState) {
        this.boardState = boardState;
        this.scheduler = new EventScheduler(this);
    }

    public final Board getBoard() {
        return this.boardState;
    }

    public final boolean isOver() {
        return this.over;
    }

    /**
     * Commands that are not a BoardUpdatedEvent are ignored.
     */
    public final void handle(Command event) {
        if (event instanceof BoardUpdatedEvent) {
            BoardUpdatedEvent boardUpdated = (BoardUpdatedEvent) event;
            this.scheduler.schedule(boardUpdated);
        }
    }

    final void finishEvent(BoardUpdatedEvent boardUpdated, boolean completed) {
        if (completed) {
            nextTurn();
            onEventCompleted(boardUpdated);
            boardUpdated.dispatchResult(Command.moveCompletedHash);
        }
        boardUpdated.dispatchEvent(BoardUpdatedEvent.boardUpdatedId, this);
    }

    protected void onEventCompleted(BoardUpdatedEvent boardUpdated) {

    }

    protected void nextTurn() {
        this.over = false;
    }

    public final void setOver(boolean over) {
        this.over = over;
    }

    /**
     * Milliseconds between steps; 50 by default, and subclasses can vary it per event.
     */
    public long getDelay(BoardUpdatedEvent boardUpdated) {
        return 50;
    }

}
