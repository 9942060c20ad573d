/*
 * Checks sliding, merging and game-over on the game's own board, move and engine classes with no
 * phone. Boards are filled from int grids where -1 marks an empty cell, each move is polled until
 * finished, and boards are compared as grid strings.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

/** Move, merge and game-over rules (standard 2048), driven through the game's own classes. */
public class MoveRulesTest {
    /**
     * Direction codes as MoveAction and MoveEngine take them; E is the empty-cell value.
     */
    static final int E = -1, DOWN = 1, UP = 2, LEFT = 5, RIGHT = 6;
    static final int[] DIRS = {DOWN, UP, LEFT, RIGHT};

    /**
     * Starts from a new board and overwrites every cell value, so whatever tiles it began with are
     * replaced.
     */
    static Game2048 game(int[][] v) {
        Game2048 g = BoardFactory.createNewBoard();
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 4; c++) g.getBoard().getCell(r, c).getValue().value = v[r][c];
        return g;
    }

    static String grid(Board b) {
        int[][] v = new int[4][4];
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 4; c++) v[r][c] = b.getCell(r, c).getValue().value;
        return Arrays.deepToString(v);
    }

    /** Runs one move to completion, as the game's timer does. */
    static MoveAction move(Board b, int dir) {
        MoveAction m = new MoveAction(b, dir);
        // Polls isFinished at most 100 times, failing the test instead of hanging.
        for (int i = 0; !m.isFinished(); i++) assertTrue("move never finishes", i < 100);
        return m;
    }

    /** 4x4 grid with `line` laid in lane 1 from the near end (i=0) to the far end (i=3) of `dir`. */
    static int[][] laid(int dir, int... line) {
        int[][] v = new int[4][4];
        for (int[] row : v) Arrays.fill(row, E);
        for (int i = 0; i < 4; i++) {
            // For LEFT the line {2, 2, 4, E} becomes row 1 = [E, 4, 2, 2], and the expected {E, E,
            // 4, 4} becomes [4, 4, E, E].
            if (dir == DOWN) v[i][1] = line[i];
            else if (dir == UP) v[3 - i][1] = line[i];
            else if (dir == LEFT) v[1][3 - i] = line[i];
            else v[1][i] = line[i];
        }
        return v;
    }

    static void assertMove(int dir, int[] before, int[] after, int score) {
        Game2048 g = game(laid(dir, before));
        MoveAction m = move(g.getBoard(), dir);
        String what = "dir " + dir + " " + Arrays.toString(before);
        // The expected grid is built through the same path, so both strings compare cell for cell.
        assertEquals(what, grid(game(laid(dir, after)).getBoard()), grid(g.getBoard()));
        assertEquals(what + " score", score, m.getScore());
        assertTrue(what + " moved", m.moved);
    }

    @Test
    public void mergedTileDoesNotMergeAgainInAnyDirection() {
        // 2, 2, 4 must give 4, 4 scoring 4: the new 4 does not join the old one into an 8.
        for (int dir : DIRS) assertMove(dir, new int[] {2, 2, 4, E}, new int[] {E, E, 4, 4}, 4);
    }

    @Test
    public void fourEqualTilesMergeIntoTwoPairs() {
        // Four 2s make two 4s scoring 8, not one 8.
        for (int dir : DIRS) assertMove(dir, new int[] {2, 2, 2, 2}, new int[] {E, E, 4, 4}, 8);
    }

    @Test
    public void noOpMoveKeepsBoardAndMovesNothing() {
        int[][] v = {{2, 4, E, E}, {8, 2, E, E}, {E, E, E, E}, {E, E, E, E}};
        Game2048 g = game(v);
        String before = grid(g.getBoard());
        MoveAction m = move(g.getBoard(), LEFT);
        assertEquals(before, grid(g.getBoard()));
        assertFalse(m.moved);
        assertEquals(0, m.getScore());
    }

    @Test
    public void slideWithoutMergeMovesWithZeroScore() {
        Game2048 g = game(new int[][] {{2, 4, E, E}, {E, 8, E, 2}, {E, E, E, E}, {E, E, E, E}});
        MoveAction m = move(g.getBoard(), RIGHT);
        assertEquals(grid(game(new int[][] {{E, E, 2, 4}, {E, E, 8, 2}, {E, E, E, E}, {E, E, E, E}}).getBoard()),
                grid(g.getBoard()));
        assertTrue(m.moved);
        assertEquals(0, m.getScore());
    }

    /** Full board, all 16 values distinct powers of two: no move is possible. */
    static int[][] stuck() {
        int[][] v = new int[4][4];
        for (int r = 0; r < 4; r++)
            for (int c = 0; c < 4; c++) v[r][c] = 2 << (r * 4 + c);
        return v;
    }

    static boolean over(int[][] v) {
        Game2048 g = game(v);
        // isOver is read after one nextTurn call on the filled grid.
        g.nextTurn();
        return g.isOver();
    }

    @Test
    public void gameOverOnlyWhenFullAndNoEqualNeighbours() {
        assertTrue("full, no pair", over(stuck()));
        // Copying the bottom-right value into its left neighbour makes exactly one horizontal
        // pair.
        int[][] h = stuck(); h[3][2] = h[3][3];
        assertFalse("full, horizontal pair", over(h));
        MoveEngine check = new MoveEngine(game(h).getBoard());
        // slide(false, LEFT) must answer that LEFT can move while leaving the score at 0.
        assertTrue(check.slide(false, LEFT));
        assertEquals("a check scores nothing", 0, check.getScore());
        int[][] v = stuck(); v[2][3] = v[3][3];
        assertFalse("full, vertical pair", over(v));
        // A single empty cell is enough to keep the game going.
        int[][] e = stuck(); e[1][2] = E;
        assertFalse("one empty cell", over(e));
    }

    @Test
    public void mergedTileIsFlaggedThenDecays() {
        Game2048 g = game(laid(RIGHT, 2, 2, E, E));
        MoveAction m = new MoveAction(g.getBoard(), RIGHT);
        // Polls until the move's merged flag is set, failing if the move finishes first.
        for (int i = 0; !m.merged; i++) {
            assertFalse("finished before merging", m.isFinished());
            assertTrue("merge never happens", i < 100);
        }
        // Row 1, column 3 is where laid puts the far end for RIGHT.
        TileValue merged = g.getBoard().getCell(1, 3).getValue();
        assertEquals(4, merged.value);
        assertTrue("merge flag set", merged.merged > 0);
        for (int i = 0; !m.isFinished(); i++) assertTrue("move never finishes", i < 100);
        // The same TileValue object must stay in the cell to the end, with its merge counter back
        // at 0.
        assertSame(merged, g.getBoard().getCell(1, 3).getValue());
        assertEquals("merge flag decayed", 0, merged.merged);
    }
}
