/*
 * A button that closes the top screen and then replaces the screen beneath it with a new
 * GameScreen3. It remembers the screen beneath, pushes the new game above it, and then removes the
 * remembered screen from the stack.
 */
package unnamed;

final class RestartAction extends RoundedButton {
    RestartAction(MainMenuScreen menu, String label, int width, int unused) {
        super(label, width, -1);
    }

    public final void onClick() {
        UiManager.getInstance().popCurrentScreen();
        // The old screen must be captured before the push, because afterwards the new game is the
        // current screen.
        Screen previous = UiManager.getInstance().currentScreen();
        UiManager.getInstance().pushScreen(new GameScreen3());
        UiManager.getInstance().popScreen(previous);
    }
}
