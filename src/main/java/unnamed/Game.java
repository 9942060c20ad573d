package unnamed;

public class Game extends MoveHandler {

    public Board boardState;

    public EventScheduler scheduler;

    public boolean busy;

    public Game(Board boardState) {
        this.boardState = boardState;
        this.scheduler = new EventScheduler(this);
    }

    public final Board getBoard() {
        return this.boardState;
    }

    public final boolean isReady() {
        return this.busy;
    }

    public final void handle(Command event) {
        if (event instanceof BoardUpdatedEvent) {
            BoardUpdatedEvent boardUpdated = (BoardUpdatedEvent) event;
            this.scheduler.schedule(boardUpdated);
        }
    }

    final void finishEvent(BoardUpdatedEvent boardUpdated, boolean completed) {
        if (completed) {
            clearBusy();
            onEventStarted(boardUpdated);
            boardUpdated.dispatchResult(Command.moveCompletedHash);
        }
        boardUpdated.dispatchEvent(BoardUpdatedEvent.boardUpdatedId, this);
    }

    protected void onEventStarted(BoardUpdatedEvent boardUpdated) {

    }

    protected void clearBusy() {
        this.busy = false;
    }

    public final void setBusy(boolean busy) {
        this.busy = true;
    }

    public long getDelay(BoardUpdatedEvent boardUpdated) {
        return 50;
    }

}
