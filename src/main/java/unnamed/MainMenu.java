/*
 * A button bar holding a menu button and a sound toggle icon, with image scales picked from screen
 * width and orientation. The sound icon must be built by updateSoundIcon before the buttons are
 * added. layoutChildren pins the two buttons 20 pixels in from opposite edges.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class MainMenu extends ButtonPanel {

	public ImageItem soundButton, menuButton;

	public MainMenu() {
		super("", "");

		if (UiManager.getWidth() < 240) {
			menuButton = new ImageItem(
					ImageCache.getScaledImage("button_menu.png", .5));
		} else if (UiManager.getWidth() < 320 || UiManager.isLandscape()) {
			menuButton = new ImageItem(
					ImageCache.getScaledImage("button_menu.png", 1.));
		} else {
			menuButton = new ImageItem(
					ImageCache.getScaledImage("button_menu.png", 2.));
		}

		updateSoundIcon();

		addChild(soundButton, false);
		addChild(menuButton, false);
	}

	/**
	 * Creates the sound button on the first call and only swaps its image afterwards, so it can be
	 * called again after the sound setting changes; icons use half the menu button's scale.
	 */
	public final void updateSoundIcon() {
		final boolean isEnabled = GameSettings.isSoundEnabled();

		final String soundIcon = (isEnabled ? "sound.png"
				: "noSound.png");
		Image image;
		if (UiManager.getWidth() < 240) {
			image = ImageCache.getScaledImage(soundIcon, 0.25);
		} else if (UiManager.getWidth() < 320 || UiManager.isLandscape()) {
			image = ImageCache.getScaledImage(soundIcon, 0.5);
		} else {
			image = ImageCache.getScaledImage(soundIcon, 1.0);
		}

		if (soundButton == null) {
			soundButton = new ImageItem(image);
		} else {
			soundButton.setImage(image);
		}
	}

	protected final void layoutChildren(int width, int height) {
		super.layoutChildren(width, height);

		// The parent layout places children at x 0, so both buttons are placed again afterwards.
		Container.placeAt(
				soundButton,
				getWidth() - soundButton.getWidth() - 20,
				(getHeight() - soundButton
						.getHeight()) / 2);

		Container.placeAt(
				menuButton,
				20,
				(getHeight() - menuButton
						.getHeight()) / 2);
	}

}
