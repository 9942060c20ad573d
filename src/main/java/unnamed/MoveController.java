/*
 * Runs commands one at a time from a queue. enqueue adds a command and starts it if none is
 * running, and the handler executes it. The command's result callback clears current, checks
 * whether the game is over and starts the next command. Once stopped, no further command starts.
 */
package unnamed;

import java.util.Vector;

public class MoveController {
    public boolean stopped;
    public MoveHandler handler;

    public Vector queue = new Vector();
    public GameListener listener;
    public Command current;

    public void onCommandResult(Command task, int result) {
        if (result == Command.invalidMoveHash) {
            // an invalid move is not reported
        } else if (result == Command.moveNotHandledHash) {
            // a move that was not handled is not reported
        } else if (result == Command.moveCompletedHash) {
            listener.onMoveCompleted(task);
        }

        // Cleared before processNext so that the next queued command can start.
        current = null;

        if (!stopped) {
            // The assignment sets stopped when the game is over, so this check reports the end
            // only the first time.
            if (stopped = handler.isOver()) {
                listener.onGameEnd();
                return;
            }
        }
        processNext();

    }

    public void onCommandEvent(Command task, int eventType, Object data) {
        listener.onStateChanged(eventType);
    }

    public MoveController(MoveHandler handler, GameListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public MoveHandler getHandler() {
        return handler;
    }

    public void enqueue(Command command) {
        synchronized (this) {
            queue.addElement(command);
        }

        processNext();
    }

    private void processNext() {
        if (stopped) {
            return;
        }

        synchronized (this) {
            // Only one command runs at a time, and taking it off the queue under the lock keeps
            // two threads from starting the same command.
            if (queue.size() == 0 || current != null) {
                return;
            }
            current = (Command) queue.elementAt(0);
            queue.removeElementAt(0);
        }

        if (stopped) {
            return;
        }

        current.setListener(this);
        handler.handle(current);
    }

    public void stop(boolean shutdown) {
        stopped = true;
        listener.onGameEnd();
    }

}
