/*
 * Runs a board event through timed steps for a Game: schedule queues one step on the timer after
 * the game's delay, and dispatch hands each step's outcome back to the game.
 */
package unnamed;

import java.util.Timer;

public class EventScheduler {

    public Game game;

    public EventScheduler(Game game) {
        this.game = game;
    }

    public void schedule(BoardUpdatedEvent boardUpdated) {
        // A new UpdateTask is made for each step because a TimerTask can be scheduled only once.
        UpdateTask updateTask = new UpdateTask(boardUpdated, this);
        Timer timer = TimerHolder.getTimer();
        timer.schedule(updateTask, this.game.getDelay(boardUpdated));
    }

    public void dispatch(BoardUpdatedEvent boardUpdated, boolean finished) {
        game.finishEvent(boardUpdated, finished);
    }

}
