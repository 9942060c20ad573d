package unnamed;

public class GameScreen extends ModelScreen {

    public GameScreen(Game game, ScreenHost owner) {
        super(game, owner);
    }

    public final Game getGame() {
        return (Game) super.getModel();
    }

}
