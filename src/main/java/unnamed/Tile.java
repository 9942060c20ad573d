/*
 * Models one board cell: its position, the TileValue it holds and the slide state used to animate
 * that value. Moves swap TileValue objects between neighbouring cells, then mark the tile that
 * received a value with a direction and set its slide counter. drawBoard reads that state through
 * getOffsetX and getOffsetY. Directions 1 and 2 step to the previous and next column, 3 and 4 to
 * the previous and next row.
 */
package unnamed;

import java.util.Random;

public final class Tile {

	public int row = -1;

	public int col = -1;

	public Board board;

	public TileValue stack;

	/**
	 * A slide value of 1 means settled; values at or below 0 produce a drawing offset and are
	 * stepped toward 1 by advanceSlide.
	 */
	public int horizontalSlide = 1;
	public int verticalSlide = 1;

	public int direction;

	public static Random random;

	static {
		random = new Random();
		random.setSeed(System.currentTimeMillis());
	}

	public Tile(Board board, int row, int col) {
		this.board = board;
		this.row = row;
		this.col = col;
		stack = new TileValue();
	}

	public final int getRow() {
		return row;
	}

	public final int getCol() {
		return col;
	}

	public final TileValue getValue() {
		return this.stack;
	}

	private int getBoardCellHeight() {
		return this.board == null ? 0 : this.board.getCellHeight();
	}

	private int getBoardCellWidth() {
		return this.board == null ? 0 : this.board.getCellWidth();
	}

	public final Tile getNeighbor(int direction) {
		Tile tile = null;
		switch (direction) {
			case 1: // previous column
				tile = this.board.getCell(this.row, this.col - 1);
				break;
			case 2: // next column
				tile = this.board.getCell(this.row, this.col + 1);
				break;
			case 3: // previous row
				tile = this.board.getCell(this.row - 1, this.col);
				break;
			case 4: // next row
				tile = this.board.getCell(this.row + 1, this.col);
				break;
			default:
				throw new IllegalArgumentException("Invalid Direction");
		}
		return tile;
	}

	/**
	 * Equality is by row and column only, not by the value held.
	 */
	public final boolean equals(Object obj) {
		Tile tile = (Tile) obj;
		return (tile.row == this.row && tile.col == this.col);
	}

	public final int getOffsetY() {
		// For a slide at or below 0 the offset is cellHeight*(slide-1), negated unless direction
		// is 4: height 50 and slide 0 give -50 for direction 4 and 50 otherwise.
		return (verticalSlide <= 0) ?
				(int)(-getBoardCellHeight() + ((double)getBoardCellHeight() * verticalSlide)) * (direction == 4 ? 1 : -1) :
				0;
	}

	public final int getOffsetX() {
		return (horizontalSlide <= 0) ?
				(int)(-getBoardCellWidth() + ((double)getBoardCellWidth() * horizontalSlide)) * (direction == 2 ? 1 : -1) :
				0;
	}

	public final void advanceSlide(boolean horizontal, boolean vertical) {
		if (horizontal && horizontalSlide <= 0) {
			horizontalSlide++;
		}
		if (vertical && verticalSlide <= 0) {
			verticalSlide++;
		}
	}

	public final boolean isHorizontalSettled() {
		return horizontalSlide == 1;
	}

	public final boolean isVerticalSettled() {
		return verticalSlide == 1;
	}

	/**
	 * Swaps values with the neighbour even if the neighbour holds a value. With mark set, the
	 * receiving tile is marked, and this tile too, under the opposite direction, if it now holds a
	 * value. Returns the neighbour, or this tile at the edge.
	 */
	public final Tile move(int direction, boolean mark) {
		if (this.canMove(direction)) {
			Tile other = this.getNeighbor(direction);
			TileValue tmp = other.stack;
			other.stack = this.stack;
			this.stack = tmp;
			if (mark) {
				markMoved(other, direction, false);
				if (!this.stack.isEmptyValue())
					markMoved(this, direction, true);
			}
			return other;
		} else {
			return this;
		}
	}

	private boolean canMove(int direction) {
		boolean value = false;
		switch (direction) {
			case 1:
				if (this.col > 0) {
					value = true;
				}
				break;
			case 2:
				if (this.col < this.board.columns - 1) {
					value = true;
				}
				break;
			case 3:
				if (this.row > 0) {
					value = true;
				}
				break;
			case 4:
				if (this.row < this.board.rows - 1) {
					value = true;
				}
				break;
		}
		return value;
	}

	/**
	 * Unlike move, swaps only into an empty neighbour and always marks; it returns this tile when
	 * nothing moved, which callers use to detect movement.
	 */
	public final Tile moveIfFree(int direction, boolean mark) {
		if (this.canMove(direction)) {
			Tile other = this.getNeighbor(direction);
			if (other.isEmpty()) {
				TileValue tmp = other.stack;
				other.stack = this.stack;
				this.stack = tmp;
				markMoved(other, direction, false);
				return other;
			} else {
				return this;
			}
		} else {
			return this;
		}
	}

	/**
	 * Empty values are not marked; inverse swaps direction 1 with 2 and 3 with 4.
	 */
	private static void markMoved(Tile other, int direction, boolean inverse) {
		if (other.stack.isEmptyValue()) {
			return;
		}
		if (inverse) {
			if (direction == 1)
				direction = 2;
			else if (direction == 2)
				direction = 1;
			else if (direction == 3)
				direction = 4;
			else if (direction == 4)
				direction = 3;
		}
		other.direction = direction;
		if (direction == 1 || direction == 2) {
			other.horizontalSlide = 1;
		} else {
			other.verticalSlide = 1;
		}
	}

	public final boolean isEmpty() {
		return this.stack.isEmptyValue();
	}

	/**
	 * Changes the held TileValue object itself rather than replacing it.
	 */
	public final void clearValue() {
		this.stack.value = -1;
	}

}
