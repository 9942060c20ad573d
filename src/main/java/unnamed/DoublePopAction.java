/*
 * A button whose click pops two screens in a row: the top screen and then the one that was
 * directly beneath it.
 */
package unnamed;

final class DoublePopAction extends RoundedButton {
    DoublePopAction(MainMenuScreen menu, String label, int width, int unused) {
        super(label, width, -1);
    }

    public final void onClick() {
        UiManager.getInstance().popCurrentScreen();
        UiManager.getInstance().popCurrentScreen();
    }
}
