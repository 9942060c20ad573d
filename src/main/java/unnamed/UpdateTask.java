/*
 * One timer step of a board event: it asks the event whether it is finished and reports the answer
 * to the scheduler.
 */
package unnamed;

import java.util.TimerTask;

public final class UpdateTask extends TimerTask {

    public EventScheduler scheduler;

    public BoardUpdatedEvent event;

    public UpdateTask(BoardUpdatedEvent event, EventScheduler scheduler) {
        this.event = event;
        this.scheduler = scheduler;
    }

    public final void run() {
        if (this.event.isFinished()) {
            cancel();
            this.scheduler.dispatch(this.event, true);
        } else {
            // On an unfinished step the outcome is reported first, then the next step is queued as
            // a new task.
            this.scheduler.dispatch(this.event, false);
            this.scheduler.schedule(this.event);
        }
    }

}
