package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import org.junit.BeforeClass;
import org.junit.Test;

// No move left ends the game; Try Again starts a new one, with the best score
public class GameOverTest {
    // One move right merges the last row's 2s and leaves a full board with no move
    static final int[][] LAST_MOVE = {{2, 4, 2, 4}, {4, 2, 4, 2}, {16, 32, 64, 8}, {8, 16, 2, 2}};

    static void playLastMove(GameScreen3 game) {
        setCells(game, LAST_MOVE);
        move(game, RIGHT);
        waitFor(() -> screen() instanceof GameOverScreen);
    }

    @BeforeClass
    public static void startPhone() {
        start("memory");
    }

    @Test
    public void finishedGameShowsTheOverlayAndTryAgainStartsANewGame() {
        GameScreen3 game = (GameScreen3) screen();
        playLastMove(game);
        assertTrue(game.board.getContext().getGame().isOver());
        GameOverScreen over = (GameOverScreen) screen();
        // The one merge is 2+2, so the best score is 4.
        assertEquals(4, GameSettings.getBestScore());
        assertTrue(over.retryButton.isFocused());
        tap(over.retryButton);
        waitFor(() -> screen() instanceof GameScreen3 && screen() != game);
        GameScreen3 next = (GameScreen3) screen();
        // A new game starts with two tiles and score 0 but keeps the best score.
        assertEquals(2, tiles(next));
        assertEquals(0, next.scoreBar.score);
        assertEquals(4, next.scoreBar.bestScore);
        // The game-over screen is gone; only the new game remains.
        assertEquals(1, UiManager.instance.screenCount);
    }

    // Keys that come during a move wait for it: the last move ends the game once
    @Test
    public void keysFasterThanMovesEndTheGameOnce() {
        GameScreen3 game = (GameScreen3) screen();
        setCells(game, LAST_MOVE);
        // Eight presses 10 ms apart, faster than a move can end.
        for (int i = 0; i < 8; i++) {
            key(RIGHT);
            sleep(10);
        }
        waitFor(() -> screen() instanceof GameOverScreen);
        // Gives late keys time to act; only the game and one game-over screen may exist.
        sleep(500);
        assertEquals(2, UiManager.instance.screenCount);
        tap(((GameOverScreen) screen()).retryButton);
        waitFor(() -> screen() instanceof GameScreen3 && screen() != game);
        assertEquals(1, UiManager.instance.screenCount);
    }
}
