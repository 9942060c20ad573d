/*
 * A button that, when clicked, pops the current screen off the UI manager's screen stack.
 */
package unnamed;

final class BackAction extends RoundedButton {
    BackAction(MainMenuScreen menu, String label, int width, int unused) {
        super(label, width, -1);
    }

    public final void onClick() {
        UiManager.getInstance().popCurrentScreen();
    }
}
