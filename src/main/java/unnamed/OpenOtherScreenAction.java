/*
 * A button that closes the current screen and pushes an AboutScreen in its place.
 */
package unnamed;

final class OpenOtherScreenAction extends RoundedButton {
    OpenOtherScreenAction(MainMenuScreen menu, String label, int width, int unused) {
        super(label, width, -1);
    }

    public final void onClick() {
        UiManager.getInstance().popCurrentScreen();
        UiManager.getInstance().pushScreen(new AboutScreen());
    }
}
