/*
 * Builds an about page that cannot be interacted with. It shows a title, credit lines and the
 * version from the MIDlet-Version property, stacked with spacers in a panel that is centred on the
 * screen. A back entry in the menu bar, shown unless exit is hidden, leads to the left soft key
 * handler, which pops this screen.
 */
package unnamed;

import com.nvapps.kl2048.AppInfo;
import com.nvapps.kl2048.MainMidlet;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class AboutScreen extends Screen {

	public final Font titleFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD | Font.STYLE_ITALIC, Font.SIZE_LARGE);
	public final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

	public AboutScreen() {
		// Add soft keys
		if (!MainMidlet.hideExit) {
			setMenuBar(new ButtonPanel("Back", ""));
		}

		final Component item = new TextItem(AppInfo.title).setFont(titleFont);
		final Component text1 = new TextItem("Developed By").setFont(smallFont);
		final Component text2 = new TextItem("Sample Studio").setFont(smallFont);
		// If the MIDlet-Version property is absent, getAppProperty returns null and string
		// concatenation shows the text null.
		final Component text3 = new TextItem(
				"Version " + MainMidlet.instance
						.getAppProperty("MIDlet-Version"))
				.setFont(smallFont);

		item.setAlignment(2);
		text1.setAlignment(2);
		text2.setAlignment(2);
		text3.setAlignment(2);

		// Add spacers
		Container optionsPanel = new AboutPanel(this);
		// Each spacer is half the large title font's height, so spacing scales with the device
		// font.
		optionsPanel.add(new SizedView(titleFont.getHeight() / 2));
		optionsPanel.add(item);
		optionsPanel.add(new SizedView(titleFont.getHeight() / 2));
		optionsPanel.add(text1);
		optionsPanel.add(text2);
		optionsPanel.add(text3);
		optionsPanel.add(new SizedView(titleFont.getHeight() / 2));

		// The labels are made non-focusable so focus navigation passes over them.
		item.setFocusable(false);
		text1.setFocusable(false);
		text2.setFocusable(false);
		text3.setFocusable(false);

		// Center the panel
		final CenteredScreen centered = new CenteredScreen(optionsPanel);

		add(centered);
	}

	protected final boolean onLeftSoftKey() {
		// Returns true to mark the key as consumed after going back to the previous screen.
		UiManager.getInstance().popCurrentScreen();
		return true;
	}

	protected final void paintContent(Graphics graphic) {
		super.paintContent(graphic);

		graphic.setColor(0x8B7D6B);
	}

}
