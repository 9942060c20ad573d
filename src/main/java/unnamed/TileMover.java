/*
 * A board event that, each time the timer calls isFinished, either advances the slide of every
 * unsettled tile or moves tiles one step in its direction. Directions 1, 2, 5 and 6 shift values
 * into free cells toward the next row, previous row, previous column and next column. Directions 3
 * and 4 shift whole columns sideways once an empty column is found in one half of the board.
 * isFinished returns true only on a step that moves nothing.
 */
package unnamed;

public final class TileMover extends BoardUpdatedEvent {

	public Board board;

	public Tile[][] cells;

	public boolean enabled = true;

	public int direction;

	public TileMover(Board board, boolean enabled, int direction) {
		this.board = board;
		this.cells = this.board.cells;
		this.enabled = true;
		this.direction = direction;
	}

	public final int getDirection() {
		return this.direction;
	}

	public final boolean isFinished() {
        // The board counts as settled only if every tile has both its horizontal and vertical
        // slides at 1.
        boolean settled = true;
        for (int r = 0; r < this.board.rows; r++) {
            for (int c = 0; c < this.board.columns; c++) {
                if (!this.board.cells[r][c].isHorizontalSettled()) {
                    settled = false;
                    break;
                }
                if (!this.board.cells[r][c].isVerticalSettled()) {
                    settled = false;
                    break;
                }
            }
        }
        boolean isFinished;
        if (!settled) {
            // While anything is unsettled, every tile gets one slide step and no values move on
            // this tick.
            for (int r = 0; r < this.board.rows; r++) {
                for (int c = 0; c < this.board.columns; c++) {
                    this.board.cells[r][c].advanceSlide(true, true);
                }
            }
            isFinished = false;
        } else {
            boolean moved = false;
            switch (this.direction) {
                case 1: {
                    for (int col = 0; col < this.board.columns; col++) {
                        boolean movedTile = false;
                        // Starts one above the last row and works upward, so a value that moves
                        // down frees its cell for the value above on the same pass; each value
                        // moves at most one cell per tick.
                        for (int row = this.board.rows - 2; row >= 0; row--) {
                            Tile tile = this.cells[row][col];
                            if (tile.stack.isEmptyValue())
                                continue;
                            movedTile |= (tile != tile.moveIfFree(4, true));
                        }
                        if (movedTile)
                            moved = true;
                    }
                    break;
                }
                case 2: {
                    for (int col = 0; col < this.board.columns; col++) {
                        boolean movedTile = false;
                        // Mirror of case 1: scans from row 1 to the last row and moves each value
                        // one cell toward row 0 when that cell is free.
                        for (int row = 1; row < this.board.rows; row++) {
                            Tile tile = this.cells[row][col];
                            if (tile.stack.isEmptyValue())
                                continue;
                            movedTile |= (tile != tile.moveIfFree(3, true));
                        }
                        if (movedTile)
                            moved = true;
                    }
                    break;
                }
                case 3: {
                    boolean start = false;
                    // Scans the right half, starting at columns-half (with 4 columns that is 2 and
                    // 3). Columns up to and including the first empty one stay put; every later
                    // column has its values swapped one column left by moveLine.
                    int half = this.board.columns / 2;
                    boolean blocked;
                    for (int col = this.board.columns - half; col < this.board.columns; col++) {
                        if (!start) {
                            blocked = isLineBlocked(col);
                            if (blocked)
                                start = true;
                        } else {
                            moved |= moveLine(col, 1);
                        }
                    }
                    break;
                }
                case 4: {
                    boolean startMerge = false;
                    int half = this.board.columns / 2;
                    // Scans from column columns/2 down to 0; after the first empty column, each
                    // later column in the scan has its values swapped one column right.
                    for (int col = half; col >= 0; col--) {
                        if (!startMerge) {
                            boolean blocked = isLineBlocked(col);
                            if (blocked)
                                startMerge = true;
                        } else {
                            moved |= moveLine(col, 2);
                        }
                    }
                    break;
                }
                case 5: {
                    for (int row = 0; row < this.board.rows; row++) {
                        boolean movedTile = false;
                        for (int col = 1; col < this.board.columns; col++) {
                            Tile tile = this.cells[row][col];
                            if (tile.stack.isEmptyValue())
                                continue;
                            movedTile |= (tile != tile.moveIfFree(1, true));
                        }
                        if (movedTile)
                            moved = true;
                    }
                    break;
                }
                case 6: {
                    for (int row = 0; row < this.board.rows; row++) {
                        boolean movedTile = false;
                        // Starts next to the last column and works left, so each value moves at
                        // most one cell right per tick.
                        for (int col = this.board.columns - 2; col >= 0; col--) {
                            Tile tile = this.cells[row][col];
                            if (tile.stack.isEmptyValue())
                                continue;
                            movedTile |= (tile != tile.moveIfFree(2, true));
                        }
                        if (movedTile)
                            moved = true;
                    }
                    break;
                }
            }
            isFinished = !moved;
        }
		return isFinished;
	}

	/**
	 * Returns true only when every tile in the column is empty, stopping at the first value it
	 * finds.
	 */
	private boolean isLineBlocked(int col) {
		boolean blocked = true;

		for (int row = this.board.rows - 1; row >= 0; row--) {
			Tile tile = this.cells[row][col];
			if (tile.stack.isEmptyValue()) {
				continue;
			}
			else {
				blocked = false;
				break;
			}
		}

		return blocked;
	}

	/**
	 * Uses move, so each value swaps with its neighbour whether or not that cell is free; it
	 * returns true if the column held any value, even at an edge where move leaves the value in
	 * place.
	 */
	private boolean moveLine(int col, int direction) {
		boolean movedTile = false;
		for (int row = 0; row < this.board.rows; row++) {
			Tile tile = this.cells[row][col];
			if (tile.stack.isEmptyValue())
				continue;
			tile.move(direction, this.enabled);
			movedTile = true;
		}
		return movedTile;
	}

}
