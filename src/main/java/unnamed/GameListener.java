/*
 * Callbacks for a finished move, a state change event and the end of the game.
 */
package unnamed;

public interface GameListener {

    void onMoveCompleted(Command command);

    void onStateChanged(int event);

    void onGameEnd();
}
