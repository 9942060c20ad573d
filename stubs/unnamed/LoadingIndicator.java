// Stand-in for the inneractive ad SDK's LoadingIndicator: a row of dots, one lit in turn.
package unnamed;

import javax.microedition.lcdui.Graphics;

public class LoadingIndicator {
	private int width, radius, dots, colour;
	private long started;

	// AdCanvas translates to the row's left end, so x is the row's width; y is unused.
	public LoadingIndicator(int x, int y, int dotRadius, int dots, int colour) {
		width = x;
		radius = dotRadius;
		this.dots = dots;
		this.colour = colour;
	}

	public void start() {
		started = System.currentTimeMillis();
	}

	public void paint(Graphics g) {
		if (dots < 1) {
			return;
		}
		int lit = (int) ((System.currentTimeMillis() - started) / 100 % dots);
		int step = width / dots;
		for (int i = 0; i < dots; i++) {
			g.setColor(i == lit ? colour : 0xd0d0d0);
			g.fillArc(i * step + step / 2 - radius, -radius, 2 * radius, 2 * radius, 0, 360);
		}
	}
}
