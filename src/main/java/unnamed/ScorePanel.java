/*
 * Draws the portrait header with the "2048" title at the left, a prompt along the bottom, and two
 * boxes, "Best" and "Score", placed right to left. Each box is as wide as the wider of its value
 * and its caption, both measured with two leading spaces. In landscape the row shrinks to zero
 * size. The best score is read once at construction.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ScorePanel extends LabelRow
{
	public int bestScore = GameSettings.getBestScore();
	public int score = 0;
	
	public ScorePanel()
	{
		super();
		setActive(false);
		// Paint below does not call the superclass paint, so this right text is not drawn by this
		// row.
		setRightText("Best:27512" 
			+ GameSettings.getBestScore());
	}
	
	public final void setScore(int score)
	{
		this.score = score;
	}	
	
	protected final void sizeChanged(int w, int h)
	{
		// Landscape gets zero size, so the header takes no space there.
		if (UiManager.isLandscape())
		{
			setSize(0, 0);
			return;
		}
		super.sizeChanged(w, h);
	}

	protected final void paint(Graphics out)
	{
		int combinedScore = score;
		int originalColor = out.getColor();
		
		out.setColor(0x00ffffff);
		
		Font oldFont = out.getFont();
		
		int h = getHeight();
		int ph = UiUtils.smallFont.getHeight();
		// Boxes take two thirds of the row, and the rest above them is the height left after the
		// small font; for example, h 60 with a 12 px font gives scoreHeight 40, padding 8, and
		// boxes starting 8 px below the top.
		int scoreHeight = (2 * h) /3;
		int padding = h - ph - scoreHeight;
		int bottom = getY() + padding;
		
		// best score panel		
		String label = "Best";
		int labelWidth = UiUtils.plainFont.stringWidth("  " + bestScore);
		int labelPadding = UiUtils.plainFont.stringWidth("  " + label);
		// Sizing by the wider string keeps both the caption and the number inside the box.
		int labelBlockWidth = Math.max(labelWidth, labelPadding);
		
		// The Best box keeps a 4 px margin from the right edge, measured from getWidth.
		int panelX = getWidth() - 4 - labelBlockWidth;
		{
			int panelY = bottom;
			int w = labelBlockWidth;
			int h2 = scoreHeight;			

			int backgroundColor = 0x008b7765;
			UiUtils.fillRectColor(out, backgroundColor, panelX, panelY, w, h2);
		}
		
		// displays updated score and caption
		out.setFont(UiUtils.plainFont);
		out.drawString("" + bestScore, 
			panelX + labelBlockWidth / 2, bottom + scoreHeight,
			Graphics.HCENTER | Graphics.BOTTOM);

		out.setFont(UiUtils.smallFont);
		out.drawString(label, 
			panelX + labelBlockWidth / 2, bottom,
			Graphics.HCENTER | Graphics.TOP);
	
		// score panel		
		label = "Score";
		labelWidth = UiUtils.plainFont.stringWidth("  " + combinedScore);
		labelPadding = UiUtils.plainFont.stringWidth("  " + label);
		labelBlockWidth = Math.max(labelWidth, labelPadding);
		
		// The Score box sits 4 px to the left of the Best box.
		panelX = panelX - 4 - labelBlockWidth;
		{
			int panelY = bottom;
			int w = labelBlockWidth;
			int h2 = scoreHeight;

			int backgroundColor = 0x008b7765;
			UiUtils.fillRectColor(out, backgroundColor, panelX, panelY, w, h2);
		}
		
		// displays updated score and caption
		out.setFont(UiUtils.plainFont);
		out.drawString("" + combinedScore, 
			panelX + labelBlockWidth / 2, bottom + scoreHeight,
			Graphics.HCENTER | Graphics.BOTTOM);

		out.setFont(UiUtils.smallFont);
		out.drawString(label, 
			panelX + labelBlockWidth / 2, bottom,
			Graphics.HCENTER | Graphics.TOP);

		out.setColor(0x008b7d6b);
		
		
		// displays 2048 label
		{		
			out.setFont(UiUtils.largeFont);
			// The title is centred in the space left above the bottom prompt.
			out.drawString("  2048", 
				0, 
				getY() + (getHeight() - UiUtils.smallFont.getHeight() - UiUtils.largeFont.getHeight()) / 2,
				Graphics.LEFT | Graphics.TOP);			
			
			String prompt = "Join numbers & get 2048 title!";
			out.setFont(UiUtils.smallFont);
			out.drawString(prompt, 
				getWidth() / 2, getY() + getHeight(),
				Graphics.HCENTER | Graphics.BOTTOM);		
			
		}

		out.setFont(oldFont);
		out.setColor(originalColor);
	}
}
