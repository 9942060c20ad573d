/*
 * Lays out like a linear layout but at 80% of the width it is given (240 becomes 192), and draws a
 * nine-slice box image over its bounds after the normal paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class AboutPanel extends LinearLayout {

    AboutPanel(AboutScreen aboutScreen) {

    }

    protected final void onSizeChanged(int width, int height) {
        super.onSizeChanged((int) (width * .8), height);
    }

    protected final void paintContent(Graphics graphic) {
        super.paintContent(graphic);
        UiUtils.drawNineSliceImage("white_box.png", graphic, getX(), getY(), getWidth(), getHeight(), 0xC8, 0xC8);
    }

}
