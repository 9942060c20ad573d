/*
 * Builds the overlay shown when a game finishes: a rounded panel holding a centered title and a
 * Try Again button, separated by spacer rows, stacked with a banner and centered on the screen.
 * The retry button takes focus as soon as the screen is built. The banner is shown or hidden
 * whenever the screen's own visibility changes.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class GameOverScreen extends OverlayScreen {
    public Lifecycle banner = new Lifecycle();
    /**
     * The button is half the screen width. Its click pops this overlay, starts a new game screen
     * and backs out of the finished one.
     */
    public RoundedButton retryButton = new TryAgainAction(
            this,
            "Try Again",
            UiManager.getWidth() / 2,
            -1);

    public GameOverScreen() {
        GameOverPanel mainPanel = new GameOverPanel(this);
        TextItem titleLabel = new TextItem("Game Finished");
        titleLabel.setWrap(true).setCentered(2).setAlignment(2);
        titleLabel.setFocusable(false);
        this.retryButton.setAlignment(2);
        int fontHeight = UiUtils.boldFont.getHeight();
        mainPanel.setAlignment(2);
        // Each spacer is one bold-font line tall. That gives one blank line above the title, two
        // between the title and the button, and one below the button.
        mainPanel.addChild(new SizedView(fontHeight), false);
        mainPanel.addChild(titleLabel, false);
        mainPanel.addChild(new SizedView(fontHeight), false);
        mainPanel.addChild(new SizedView(fontHeight), false);
        mainPanel.addChild(this.retryButton, false);
        mainPanel.addChild(new SizedView(fontHeight), false);
        Container actions = new LinearLayout();
        actions.addChild(mainPanel, false);
        actions.addChild(this.banner, false);
        this.add(new CenteredScreen(actions));
        // Focus is requested during construction, so key-driven devices start on the retry button.
        this.retryButton.requestFocus();
    }

    protected final void onShowChanged(boolean show) {
        this.banner.setShown(show);
    }

    protected final void paintContent(Graphics g) {
        super.paintContent(g);
    }
}
