/*
 * Computes shared layout sizes once, when the class is first used, from screen size, orientation
 * and pointer support.
 */
package unnamed;

public final class Layout {
	public static int menuWidth;
	public static int rowHeight;
	public static int headerHeight;

	static {
		menuWidth = 0;
		final int width = UiManager.getWidth();
		final int height = UiManager.getHeight();
		headerHeight = 3 * UiUtils.italicFont.getHeight();
		rowHeight = 45;
		if (width < 240 || height < 240) {
			// Scales 45 by height over 320, so a 160 pixel high screen gives 22.
			rowHeight = (int) ((double) rowHeight * height / 320.0);
		} else if (!((width == 240) && (height == 400)) &&
				(width > 320 || height > 320) &&
				!UiManager.isLandscape()) {
			// Reached only when neither side is below 240, the screen is not 240 by 400, some side
			// exceeds 320 and the screen is not landscape.
			rowHeight = 56;
		}
		// Without pointer events the row height comes from the bold font, overriding the size
		// chosen above.
		if (UiManager.lacksPointerEvents()) {
			rowHeight = (int) ((double) UiUtils.boldFont.getHeight() * 1.5);
		}
		if (UiManager.isLandscape()) {
			menuWidth = UiUtils.boldFont.stringWidth("   444444444");
		}
	}
}
