package unnamed;

import java.util.Vector;

public class MoveController {
    public boolean busy;
    public MoveHandler controller;

    public Vector query = new Vector();
    public GameListener eventHandler;
    public Command current;

    public void onCommandResult(Command task, int result) {
        if (result == Command.invalidMoveHash) {
            // an invalid move is not reported
        } else if (result == Command.moveNotHandledHash) {
            // a move that was not handled is not reported
        } else if (result == Command.moveCompletedHash) {
            eventHandler.onCommand(task);
        }

        current = null;

        if (!busy) {
            if (busy = controller.isReady()) {
                eventHandler.onGameChanged();
                return;
            }
        }
        processNext();

    }

    public void onCommandEvent(Command task, int eventType, Object data) {
        eventHandler.onStateChanged(eventType);
    }

    public MoveController(MoveHandler handler, GameListener listener) {
        controller = handler;
        eventHandler = listener;
    }

    public MoveHandler getHandler() {
        return controller;
    }

    public void enqueue(Command command) {
        synchronized (this) {
            query.addElement(command);
        }

        processNext();
    }

    private void processNext() {
        if (busy) {
            return;
        }

        synchronized (this) {
            if (query.size() == 0 || current != null) {
                return;
            }
            current = (Command) query.elementAt(0);
            query.removeElementAt(0);
        }

        if (busy) {
            return;
        }

        current.setListener(this);
        controller.handle(current);
    }

    public void stop(boolean shutdown) {
        busy = true;
        eventHandler.onGameChanged();
    }

}
