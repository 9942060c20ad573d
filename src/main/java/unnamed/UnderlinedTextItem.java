/*
 * Text item that adds a line along its bottom edge after the normal decoration, built from a plain
 * string.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class UnderlinedTextItem extends TextItem
{
	UnderlinedTextItem(InstructionsScreen outer, String text)
	{
		super(text);
	}
	protected final void paintDecoration(Graphics out)
	{
		super.paintDecoration(out);
		
		out.drawLine(getX(), getY() + getHeight(), 
			getX() + getWidth(), getY() + getHeight());
	}
}
