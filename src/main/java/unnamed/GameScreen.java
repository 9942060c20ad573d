/*
 * Ties a Game to a MoveController and gives typed access to it.
 */
package unnamed;

public class GameScreen extends MoveController {

    public GameScreen(Game game, GameListener owner) {
        super(game, owner);
    }

    public final Game getGame() {
        return (Game) super.getHandler();
    }

}
