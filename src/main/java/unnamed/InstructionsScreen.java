/*
 * Shows the instructions as wrapped, underlined text in a scroll view, under an "Instructions"
 * header. The static initializer picks the key or swipe wording by pointer support. On the first
 * paint, the wrapped lines of each item are cached together with the screen width. Later instances
 * built at the same width reuse those lines through VectorUnderlineItem; a different width drops
 * the cache so the text is wrapped again.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class InstructionsScreen extends Screen 
{
	public LinearLayout itemList;
	
	public static String[] instructionTexts;
	
	/**
	 * Devices without pointer events get the arrow-key wording, and all others get the swipe
	 * wording.
	 */
	static 
	{
		if (UiManager.lacksPointerEvents())
		{
			instructionTexts = new String[]
			{
				"Use navigation arrow keys to move the tiles. When two tiles with the same number touch, they merge into one! ",
			};
		}
		else
		{
			instructionTexts = new String[]
			{
				"Swipe (up, down, left, right) to move the tiles. When two tiles with the same number touch, they merge into one! ",
			};
		}
	}
	
	public InstructionsScreen()
	{
		itemList = new LinearLayout();
		// The Back bar is omitted when hideExit is set.
		if(!com.nvapps.kl2048.MainMidlet.hideExit) setMenuBar(new ButtonPanel("Back", ""));
		setHeader(new LabelRow("", "Instructions", ""));
		// A cache built for another width is discarded before the items are created.
		if (cachedWidth != UiManager.getWidth()) cachedItems = null;
		
		for (int i = 0; i < instructionTexts.length; i++)
		{
			TextItem item =
				(cachedItems != null
					? new VectorUnderlineItem(this, (Vector) cachedItems.elementAt(i))
					: new UnderlinedTextItem(this, instructionTexts[i]));
			item.setWrap(true);
			if (UiManager.lacksPointerEvents())
			{
				// Compact mode is used only on devices without pointer events.
				item.setCompact(true);
			}
			itemList.add(item);
		}
		add(new ScrollView(itemList));
	}
	protected final boolean onLeftSoftKey()
	{
		onBack();
		return true;
	}
	
	// wrapped lines of each item, kept for later instances
	public static Vector cachedItems;
	// the screen width they were wrapped for
	public static int cachedWidth;
	protected final void sizeChanged(int width, int height)
	{
		super.sizeChanged(width, height);
		
	}
	
	public final void paint(Graphics out)
	{
		// Builds the cache once, taking each item's lines in list order so that index i matches
		// instructionTexts[i].
		if (cachedItems == null)
		{
			cachedItems = new Vector();
			cachedWidth = UiManager.getWidth();
			for (int i = 0; i < itemList.childCount(); i++)
			{
				TextItem item = (TextItem) itemList.getChild(i);
				Vector lines = item.getLines(); 
				cachedItems.addElement(lines);
			}			
		}
		
		int w = getWidth();
		int h = getHeight();
		
		// Fills the whole screen with a nine-slice box before the children are painted.
		UiUtils.drawNineSliceImage("white_box.png", out, getX(), getY(), 
			w, h, 200, 200);

		out.setColor(0x008b7d6b);
		super.paint(out);
	}	
}
