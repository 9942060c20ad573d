/*
 * Builds a new 4 by 4 game and places random tiles. spawnTile collects every empty cell and picks
 * one uniformly. It gives that cell 4 with chance one in three and 2 otherwise. It returns null
 * when the board has no empty cell.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

public final class BoardFactory {

    public static Random rnd = new Random();

    public static Tile spawnTile(Board board) {
        Vector empty;
        empty = new Vector();

        Tile item = null;

        for (int r = 0; r < board.rows; ++r) {
            for (int c = 0; c < board.columns; ++c) {
                Tile cell;
                if ((cell = board.getCell(r, c)).isEmpty()) {
                    empty.addElement(cell);
                }
            }
        }

        if (empty.size() == 1) {
            item = (Tile) empty.elementAt(0);
        } else if (empty.size() > 1) {
            item = (Tile) empty.elementAt(rnd.nextInt(empty.size()));
        }

        if (item != null) {
            int spawnGate;
            // nextInt(3) yields 0, 1 or 2, so 0 gives 4 and the other two values give 2.
            item.stack.value = (spawnGate = rnd.nextInt(3)) == 0 ? 4 : 2;
        }

        return item;
    }

    public static final Game2048 createNewBoard() {
        Board board;
        (board = new Board()).columns = 4;
        board.rows = 4;

        if (board.rows <= 0) {
            throw new IllegalArgumentException();
        }

        if (board.columns <= 0) {
            throw new IllegalArgumentException();
        }

        // Each cell gets a Tile that knows its board and position, and all cells exist before the
        // Game2048 is built on the board.
        board.cells = new Tile[board.rows][board.columns];

        for (int r = 0; r < board.rows; ++r) {
            for (int c = 0; c < board.columns; ++c) {
                board.cells[r][c] = new Tile(board, r, c);
            }
        }

        return new Game2048(board);
    }
}
