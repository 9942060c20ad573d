/*
 * A container that takes the whole area it is given and centers its first child both horizontally
 * and vertically within it.
 */
package unnamed;

public final class CenteredScreen extends Container {
    public CenteredScreen(Component content) {
        this.add(content);
    }

    protected final void layoutChildren(int width, int height) {
        this.setSize(width, height);
        // Only child 0 is laid out and placed, so anything added after the first child keeps
        // whatever position it had.
        Component child = this.getChild(0);
        this.layoutChild(child, width, height);
        // Centering uses integer halves: a 200-wide child in a 240-wide screen lands at x 20, and
        // a 201-wide child also lands at x 19.
        placeAt(child, (this.getWidth() - child.getWidth()) / 2, (this.getHeight() - child.getHeight()) / 2);
    }
}
