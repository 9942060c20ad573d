/*
 * Executes a command and tells whether the game has ended.
 */
package unnamed;

public abstract class MoveHandler {

    public abstract void handle(Command command);

    public abstract boolean isOver();
}
