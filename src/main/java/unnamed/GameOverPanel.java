/*
 * A layout panel for the game-over overlay that measures at 80 percent of the offered width and
 * paints a rounded box after its parent's content.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class GameOverPanel extends LinearLayout {
    GameOverPanel(GameOverScreen screen) {
    }

    protected final void measure(int width, int height) {
        // The cast truncates the result, so an offered width of 241 gives 192 rather than 192.8.
        super.measure((int) (width * 0.8), height);
    }

    protected final void paintContent(Graphics g) {
        super.paintContent(g);
        // The box is filled with 16777215 and then stroked with 0. Both use 15-pixel corner arcs
        // and cover the panel's own bounds.
        g.setColor(16777215);
        g.fillRoundRect(this.getX(), this.getY(), this.getWidth(), this.getHeight(), 15, 15);
        g.setColor(0);
        g.drawRoundRect(this.getX(), this.getY(), this.getWidth(), this.getHeight(), 15, 15);
    }
}
