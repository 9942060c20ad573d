/*
 * A button that closes the current screen and pushes an InstructionsScreen in its place.
 */
package unnamed;

final class OpenScreenAction extends RoundedButton {
    OpenScreenAction(MainMenuScreen menu, String label, int width, int unused) {
        super(label, width, -1);
    }

    public final void onClick() {
        UiManager.getInstance().popCurrentScreen();
        UiManager.getInstance().pushScreen(new InstructionsScreen());
    }
}
