/*
 * Draws a button as a rounded rectangle with a black border and a white fill, with the italic
 * medium system font and padding of half the font height. On devices without pointer events the
 * text is drawn in the selected color when isFocusable is true; otherwise it is black.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class RoundedButton extends Button
{
	public Font font = 
		Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);
	public int backgroundColor 
		  =  0x00ffffff;
	public int cornerRadius = 6;
	public int borderWidth = 1;
	public int padding = 0;
	
	public int selectedColor = 0x008a2be2;
	
	
	public RoundedButton(String text, 
		int x, int y)
	{
		super(text, x, y);
		
		setFont(font);
		setActive(true);	
		setPadding(font.getHeight() / 2);
	}
	protected final void paintDecoration(Graphics out)
	{
		int originalColor = out.getColor();
		int h = getHeight();
		
		// A zero or negative height means the button is collapsed, so nothing is drawn.
		if (h <= 0)
		{
			return;
		}
		
		{
			int borderColor = 0x00000000;
			int fillColor = backgroundColor;

			{
				int thickness = borderWidth;
				
				out.setColor(borderColor);
				// The border is made by overdraw: the black shape fills the full rectangle, then
				// the fill is inset by borderWidth on each side, so 100x30 with width 1 leaves a
				// 98x28 fill.
				out.fillRoundRect(getX(), getY(), 
					getWidth(), getHeight(), 
					cornerRadius, cornerRadius);
				

				out.setColor(fillColor);
				out.fillRoundRect(
					getX() + thickness, getY() + thickness, 
					getWidth() - 2 * thickness, getHeight() - 2 * thickness, 
					cornerRadius, cornerRadius);
			}
			out.setColor(originalColor);
		}
	}
	
	protected final void paint(Graphics out)
	{
		if (getHeight() <= 0)
		{
			return;
		}
		int originalColor = out.getColor();
		
		// Touch devices always draw black text.
		if (!UiManager.hasPointerEvents())
		{
			boolean selected = isFocusable();
			out.setColor(selected ? 
					selectedColor : 0x00000000);
		}
		else
		{
			out.setColor(0x00000000);
		}
		
		super.paint(out);
		
		out.setColor(originalColor);
	}
}
