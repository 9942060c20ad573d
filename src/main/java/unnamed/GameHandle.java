/*
 * Game screen built on a Game2048, which it hands back with that type.
 */
package unnamed;

public final class GameHandle extends GameScreen {

    public final Game2048 getGame2048() {
        return (Game2048) super.getGame();
    }

    public GameHandle(Game2048 game, GameListener handler) {
        super(game, handler);
    }
}
