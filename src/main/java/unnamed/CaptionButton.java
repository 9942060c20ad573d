/*
 * A text item that always measures against the shared Layout.menuWidth instead of the width its
 * parent offers.
 */
package unnamed;

final class CaptionButton extends TextItem {
    CaptionButton(GameScreen3 screen, String text) {
        super(text);
    }

    protected final void measure(int width, int height) {
        super.measure(Layout.menuWidth, height);
    }
}
