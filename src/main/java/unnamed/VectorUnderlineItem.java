/*
 * Text item built from lines already wrapped, which draws a line along its bottom edge after the
 * normal decoration.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

final class VectorUnderlineItem extends TextItem
{
	VectorUnderlineItem(InstructionsScreen outer, Vector lines)
	{
		super(lines);
	}
	protected final void paintDecoration(Graphics out)
	{
		super.paintDecoration(out);
		
		out.drawLine(getX(), getY() + getHeight(), 
			getX() + getWidth(), getY() + getHeight());
	}
}
