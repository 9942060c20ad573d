/*
 * Plays the game through the shared phone: checks the opening board, then overwrites the board
 * with known layouts and checks what key moves and pointer swipes make of them.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Phone.*;

import org.junit.BeforeClass;
import org.junit.Test;

// The start, and play by keys and swipes
public class PlayTest {
    static GameScreen3 game;

    @BeforeClass
    public static void startPhone() {
        // One phone, with an in-memory record store, shared by every test in the class.
        game = start("memory");
    }

    @Test
    public void startsOnTheBoardWithTwoTiles() {
        assertTrue(splashSeen);
        assertEquals(2, tiles(game));
        assertTrue(game.board.isFocused());
        assertEquals(0, game.scoreBar.score);
    }

    @Test
    public void keysMoveAndMergeTilesAndScore() {
        // Column 0 holds 2 at rows 0 and 2, which DOWN merges into 4 at [3][0] for +4 score; the 4
        // at [3][2] stays put, and the new tile makes 3 tiles.
        setCells(game, new int[][] {{2, -1, -1, -1}, {-1, -1, -1, -1}, {2, -1, -1, -1}, {-1, -1, 4, -1}});
        int score = game.scoreBar.score;
        move(game, DOWN);
        assertEquals(4, cells(game)[3][0]);
        assertEquals(4, cells(game)[3][2]);
        assertEquals("a new tile after the move", 3, tiles(game));
        assertEquals(score + 4, game.scoreBar.score);
        assertEquals(score + 4, game.board.getContext().getGame2048().getScore());

        setCells(game, new int[][] {{-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}, {2, 4, -1, -1}});
        // Row 3 is already packed to the left, so LEFT changes nothing; RIGHT then slides 2 and 4
        // to columns 2 and 3 without merging, plus one new tile.
        move(game, LEFT);
        assertEquals("a move that changed nothing adds no tile", 2, tiles(game));
        move(game, RIGHT);
        assertEquals(2, cells(game)[3][2]);
        assertEquals(4, cells(game)[3][3]);
        assertEquals(3, tiles(game));
    }

    @Test
    public void swipesMoveTiles() {
        setCells(game, new int[][] {{-1, -1, -1, -1}, {-1, 8, -1, -1}, {-1, -1, -1, -1}, {-1, 8, -1, -1}});
        int x = game.board.getX() + game.board.getWidth() / 2, y = game.board.getY() + game.board.getHeight() / 2;
        // A 60 px upward drag from the board's centre; the two 8s in column 1 merge into 16 at row
        // 0, and with the new tile the count is 2.
        drag(x, y + 30, x, y - 30);
        waitFor(() -> game.board.getContext().current == null && cells(game)[0][1] == 16);
        assertEquals(2, tiles(game));
        setCells(game, new int[][] {{-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, -1}, {-1, -1, -1, 2}});
        // A leftward drag carries the lone 2 from [3][3] to [3][0].
        drag(x + 30, y, x - 30, y);
        waitFor(() -> game.board.getContext().current == null && cells(game)[3][0] == 2);
    }
}
