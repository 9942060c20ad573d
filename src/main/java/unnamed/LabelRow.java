/*
 * Draws a header row of fixed height Layout.headerHeight with up to three bold strings: left,
 * centred and right, each vertically centred. Empty strings are skipped, and the font and color
 * are restored after drawing.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class LabelRow extends Component 
{
	public String leftText = "";
	public String rightText = "";
	public String centerText = "";
	
	public LabelRow() 
	{
		super();
	}
	
	public LabelRow(
		String left, String center, String right) 
	{
		super();
		leftText = left;
		centerText = center;
		rightText = right;
	}
	
	
	protected void sizeChanged(int width, int height)
	{
		// The given height is ignored; only the width follows the parent.
		setSize(width, Layout.headerHeight);	
	}

	protected void paint(Graphics g)
	{
		final int padding = 5;
		
		Font oldFont = g.getFont();
		int x = getX();
		int y = getY();
		int oldColor = g.getColor();
		g.setColor(0x008b7d6b);

		String leftText = this.leftText;
		String rightText = this.rightText;
		String centerText = this.centerText;
		
		// Each string is placed at the vertical middle using the bold font height; an empty string
		// draws nothing.
		if (leftText.length() > 0)
		{
			g.setFont(UiUtils.boldFont);
			g.drawString(leftText, 
				x + padding, y + (getHeight() - g.getFont().getHeight()) / 2,
				Graphics.LEFT | Graphics.TOP);		
		}
		if (rightText.length() > 0)
		{
			g.setFont(UiUtils.boldFont);
			g.drawString(rightText, 
				x + getWidth() - padding, 
				y + (getHeight() - g.getFont().getHeight()) / 2,
				Graphics.RIGHT | Graphics.TOP);		
		}
		if (centerText.length() > 0)
		{
			g.setFont(UiUtils.boldFont);
			g.drawString(centerText, 
				x + getWidth() / 2,
				y + (getHeight() - g.getFont().getHeight()) / 2,
				Graphics.HCENTER | Graphics.TOP);		
		}
		// Restores the caller's font and color so later painting is unaffected.
		g.setFont(oldFont);
		g.setColor(oldColor);
	}
	
	public final void setRightText(String text)
	{
		rightText = text;
	}
}
