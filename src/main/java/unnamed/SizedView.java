/*
 * A non-focusable component with a fixed width and height, square when built from one size. It
 * ignores the parent's limits when measured and paints nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class SizedView extends Component {
	public int width;
	public int height;

	private SizedView(int w, int h) {
		this.width = w;
		this.height = h;
		this.setFocusable(false);
	}

	public SizedView(int size) {
		this(size, size);
	}

	protected final void measure(int parentWidth, int parentHeight) {
		this.setSize(this.width, this.height);
	}

	protected final void paintChildren(Graphics g) {
	}
}
