/*
 * Draws the side panel of width Layout.menuWidth with two stacked boxes, "Best" and "Score". Each
 * box shows a small caption at its top and the value at its bottom in white. The best score is
 * read from GameSettings once at construction, and the current score comes from setScore.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class ScoreBox extends Component
{
	public int bestScore = GameSettings.getBestScore();
	public int score = 0;
	
	public ScoreBox()
	{
		super();

		setActive(false);
	}
	
	public final void setScore(int score)
	{
		this.score = score;
	}	
	
	protected final void sizeChanged(int w, int h)
	{
		setSize(Layout.menuWidth, h);
	}

	protected final void paint(Graphics out)
	{
		int combinedScore = score;
		int originalColor = out.getColor();
		
		out.setColor(0x00ffffff);
		
		Font oldFont = out.getFont();
		
		int h = getHeight();
		
		int x = (getX());
		int y = getY();
		int w = (getWidth());
		// Box height is twice the bold font height, not the component height; with a 14 px font
		// each box is 28 px tall.
		h = 2 * UiUtils.boldFont.getHeight();
		{
			String label = "Best";
			{
				int backgroundColor = 0x008b7765;
				
				UiUtils.fillRectColor(out, backgroundColor, 
						x, y, 
						w, h
				);
				
			}
		
			// displays updated score and caption
			out.setFont(UiUtils.smallFont);
			out.drawString(label, 
					x + w / 2,
					y,
					Graphics.HCENTER | Graphics.TOP);

			out.setFont(UiUtils.plainFont);
			// Drawn with BOTTOM anchoring at y + h, so the value sits on the box's bottom edge
			// under the caption.
			out.drawString("" + bestScore, 
					x + w / 2, 
					y + h,
					Graphics.HCENTER | Graphics.BOTTOM);

		}
		
		{
			// The Score box starts a quarter box height below the Best box; with h 28 that is y +
			// 35.
			int panelY = y + h + h / 4;
			{
				String label = "Score";
				
				int backgroundColor = 0x008b7765;
				UiUtils.fillRectColor(out, backgroundColor,
						x, panelY,
						w, h);

				// displays updated score and caption
				out.setFont(UiUtils.smallFont);
				out.drawString(label,
						x + w / 2, panelY,
						Graphics.HCENTER | Graphics.TOP);

				out.setFont(UiUtils.plainFont);
				out.drawString("" + combinedScore,
						x + w / 2, panelY + h,
						Graphics.HCENTER | Graphics.BOTTOM);
				
			}
		}

		out.setFont(oldFont);
		out.setColor(originalColor);
	}
}
