/*
 * A button on the game-over overlay that pops the overlay, pushes a new GameScreen3, and calls
 * onBack on the screen that was beneath the overlay.
 */
package unnamed;

final class TryAgainAction extends RoundedButton {
    TryAgainAction(GameOverScreen screen, String label, int width, int unused) {
        super(label, width, -1);
    }

    public final void onClick() {
        UiManager.getInstance().popCurrentScreen();
        Screen previous = UiManager.getInstance().currentScreen();
        UiManager.getInstance().pushScreen(new GameScreen3());
        // When that screen is a GameScreen3, its onBack records the finished game's best score
        // before it leaves.
        previous.onBack();
    }
}
