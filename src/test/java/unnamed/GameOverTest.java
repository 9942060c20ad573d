package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import org.junit.Test;

// Job 3: no move left ends the game; Try Again starts a new one, with the best score
public class GameOverTest {
    // One move right merges the last row's 2s and leaves a full board with no move
    static final int[][] LAST_MOVE = {{2, 4, 2, 4}, {4, 2, 4, 2}, {16, 32, 64, 8}, {8, 16, 2, 2}};

    static void playLastMove(GameScreen3 game) {
        setCells(game, LAST_MOVE);
        move(game, RIGHT);
        waitFor(() -> screen() instanceof GameOverScreen);
    }

    @Test
    public void finishedGameShowsTheOverlayAndTryAgainStartsANewGame() {
        GameScreen3 game = start("memory");
        playLastMove(game);
        assertTrue(game.board.getContext().getGame().isReady());
        GameOverScreen over = (GameOverScreen) screen();
        assertEquals(4, GameSettings.getBestScore());
        assertTrue(over.retryButton.isFocused());
        tap(over.retryButton);
        waitFor(() -> screen() instanceof GameScreen3 && screen() != game);
        GameScreen3 next = (GameScreen3) screen();
        assertEquals(2, tiles(next));
        assertEquals(0, next.scoreBar.score);
        assertEquals(4, next.scoreBar.bestScore);
        assertEquals(1, UiManager.instance.screenCount);
    }
}
