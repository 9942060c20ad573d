/*
 * Runs one game. The constructor builds a fresh board and deletes any saved game record, then lays
 * the board out with score widgets: in landscape a caption and score box sit inside the board
 * frame, in portrait a score bar goes before the board. Moves reach onMoveCompleted, which
 * forwards them to the board view and then copies the game's score into both score widgets.
 * onGameEnd pushes the game-over overlay and records the best score. The left soft key opens the
 * menu screen, the right soft key toggles sound, and select calls BannerManager.clickBanner.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import com.nvapps.kl2048.MainMidlet;

public final class GameScreen3 extends Screen implements GameListener {
    /**
     * Static, so it counts constructions for the life of the process; every fourth one calls
     * AdConfig.showInterstitial.
     */
    public static int launchCount = 0;
    public GameScreen2 board;
    public Lifecycle banner = new Lifecycle();
    public ScorePanel scoreBar;
    public ScoreBox scoreView;
    public MainMenu menuBar;

    public GameScreen3() {
        Game2048 game = BoardFactory.createNewBoard();
        this.menuBar = new MainMenu();
        this.setMenuBar(this.menuBar);
        this.addLifecycle(this.banner);
        // A null record deletes the stored game data
        RecordStoreUtil.saveRecord(RecordStoreUtil.storeName, null);
        this.scoreView = new ScoreBox();
        this.scoreBar = new ScorePanel();
        GameHandle handle = new GameHandle(game, this);
        this.board = new GameScreen2(handle);
        Container boardContainer;
        (boardContainer = new BoardFrame()).add(this.board);
        // Both scoreView and scoreBar are created and updated in either orientation, but only the
        // one matching the orientation is added to the layout.
        if (UiManager.isLandscape()) {
            Container panel = new LinearLayout();
            CaptionButton caption;
            (caption = new CaptionButton(this, "Join numbers & get 2048 Tile")).setFont(UiUtils.smallFont);
            caption.setWrap(true);
            caption.setFocusable(false);
            panel.addChild(caption, false);
            // The gap between caption and score box is a quarter of the bold font height, e.g. 4
            // pixels for a 16-pixel font.
            panel.addChild(new SizedView(UiUtils.boldFont.getHeight() / 4), false);
            panel.addChild(this.scoreView, false);
            boardContainer.addChild(panel, false);
            LinearLayout column;
            (column = new LinearLayout()).add(boardContainer);
            this.add(new CenteredScreen(column));
        } else {
            LinearLayout rowLayout;
            (rowLayout = new LinearLayout()).addChild(this.scoreBar, false);
            rowLayout.add(boardContainer);
            this.add(new CenteredScreen(rowLayout));
        }

        this.board.requestFocus();
        GameSettings.incrementGamesPlayed();
        // The static flag is set on every new game, including restarts from the menu or the
        // game-over overlay.
        MainMidlet.gameStarted = true;
        if (UiManager.lacksPointerEvents()) {
            this.banner.setText("Press click to open ad.");
        }

        // Pre-increment makes the 4th, 8th and 12th constructions trigger: when the counter goes
        // from 3 to 4, 4 % 4 == 0.
        if (++launchCount % 4 == 0) {
            AdConfig.showInterstitial();
        }
    }

    public final void onBack() {
        // The best score is stored before leaving, so a game abandoned with back still counts
        // toward it.
        GameSettings.updateBestScore(this.board.getContext().getGame2048().getScore());
        super.onBack();
    }

    protected final boolean onSelect() {
        BannerManager.clickBanner();
        return true;
    }

    protected final boolean onLeftSoftKey() {
        UiManager.getInstance().pushScreen(new MainMenuScreen());
        return true;
    }

    protected final boolean onRightSoftKey() {
        // setSoundEnabled sets the flag immediately and starts a thread that applies it and saves
        // the settings; the icon and hints are refreshed here on the calling thread.
        GameSettings.setSoundEnabled(!GameSettings.isSoundEnabled());
        this.menuBar.updateSoundIcon();
        this.updateHints();
        return true;
    }

    public final void onExit() {
        UiManager.getInstance().showEndAd();
    }

    protected final void paintContent(Graphics g) {
        super.paintContent(g);
        UiUtils.fillBackground(g, 16777215, this);
    }

    public final void onGameEnd() {
        // The overlay is pushed first, then the score is offered as the best. updateBestScore
        // writes the settings record synchronously when the score ties or beats it.
        UiManager.getInstance().pushScreen(new GameOverScreen());
        GameSettings.updateBestScore(this.board.getContext().getGame2048().getScore());
    }

    public final void onMoveCompleted(Command event) {
        // The board handles the event before the score is read from the game, so both widgets show
        // the value after this move.
        this.board.onEvent(event);
        int score = this.board.getContext().getGame2048().getScore();
        this.scoreBar.setScore(score);
        this.scoreView.setScore(score);
    }

    public final void onStateChanged(int code) {
        // Only the board-updated code refreshes the hints; every other code is ignored.
        if (code == BoardUpdatedEvent.boardUpdatedId) {
            this.updateHints();
        }

    }
}
