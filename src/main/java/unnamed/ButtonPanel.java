/*
 * Draws a single-row bar with a title at its left and a value at its right, and turns presses into
 * commands for the parent screen. Focus on the left or right soft key item, or a tap in the left
 * or right third of the bar, sends a Command2 with code 100001 or 100002 to
 * getParentScreen().handleCommand.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ButtonPanel extends Container {

	public int backgroundColor = 0xFFFFFF;

	public int textColor = 0x8B7D6B;

	public int rowHeight = Layout.rowHeight;

	public String title, value;

	public SoftKeyItem leftNode = new SoftKeyItem();
	public SoftKeyItem rightNode = new SoftKeyItem();

	public boolean showNodes = false;

	public ButtonPanel(String title, String value) {
		this.title = title;
		this.value = value;

		if (showNodes) {
			final Container actionPanel = new SoftKeyBar();
			if (title.length() > 0) {
				actionPanel.add(leftNode);
			}
			if (value.length() > 0) {
				actionPanel.add(rightNode);
			}
			add(actionPanel);
		}
	}

	/**
	 * The bar always takes rowHeight as its own height, whatever height it is offered, and each
	 * child is placed at x 0 and centred vertically in it.
	 */
	protected void layoutChildren(int width, int height) {
		setSize(width, rowHeight);
		for (int i = 0; i < childCount(); i++) {
			Component c = getChild(i);
			layoutChild(c, width, height);
			Container.placeAt(c, 0, (getHeight() - c.getHeight()) / 2);
		}
	}

	protected final void paintContent(Graphics g) {
		UiUtils.fillBackground(g, this.backgroundColor, this);

		g.setColor(this.textColor);
		// Read after textColor is set, so each restore below returns to the text colour rather
		// than the caller's colour.
		final int oldColor = g.getColor();
		g.setFont(UiUtils.boldFont);

		final int indent = UiUtils.boldFont.getHeight() / 2;

		int leftX = getX();
		int topY = getY();
		int height = getHeight();

		int labelHeight = UiUtils.boldFont.getHeight();
		int inset = (getHeight() - labelHeight) / 2;

		if (inset < 0)
			inset = 0;

		// With a BOTTOM anchor the text ends inset pixels above the bottom edge, which centres it:
		// height 45 and font height 15 give inset 15, so the text spans 15 to 30.
		final int textY = topY + (height - inset);

		// Check if item has focus
		boolean isFocused;

		isFocused = leftNode != null && leftNode.isFocused();
		if (isFocused) {
			g.setColor(0xFFFF00);
		}

		g.drawString(this.title, leftX + indent, textY,
				Graphics.LEFT | Graphics.BOTTOM);
		g.setColor(oldColor);

		isFocused = rightNode != null && rightNode.isFocused();
		if (isFocused) {
			g.setColor(0xFFFF00);
		}
		g.drawString(this.value, leftX + getWidth() - indent, textY,
				Graphics.RIGHT | Graphics.BOTTOM);
		g.setColor(oldColor);
	}

	protected final boolean hasFocus() {
        if (leftNode != null && leftNode.isFocused()) {
            // Key code 0 leaves the game action as the code, giving the same 100001 that Command2
            // maps key code -6 to.
            Command2 command = new Command2(1, 0, 100001);
            getParentScreen().handleCommand(command);
            return true;
        }
        if (rightNode != null && rightNode.isFocused()) {
            Command2 command = new Command2(1, 0, 100002);
            getParentScreen().handleCommand(command);
            return true;
        }
        return super.hasFocus();
	}

	protected final boolean handlePointer(PointerEvent me) {
		if (me.getType() == 2) {
			int x;
			x = me.getX();
			// A tap in the middle third matches neither branch, so it sends nothing but is still
			// consumed by the return below.
			if (x < getWidth() * .33) {
				Command2 command = new Command2(1, 0, 100001);
				getParentScreen().handleCommand(command);
			} else if (x > getWidth() * .66) {
				Command2 command = new Command2(1, 0, 100002);
				getParentScreen().handleCommand(command);
			}
			return true;
		}

		return super.handlePointer(me);
	}

}
