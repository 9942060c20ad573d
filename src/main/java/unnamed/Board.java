/*
 * Holds the grid of tiles and its pixel size, and turns them into per-cell sizes and
 * bounds-checked cell lookups.
 */
package unnamed;

public final class Board {
	public Tile[][] cells;
	public int columns;
	public int rows;

	public int width = -1;

	public int height = -1;

	/**
	 * Integer division: a 300 pixel height over 4 rows gives 75, and while height is still -1 it
	 * gives 0.
	 */
	public final int getCellHeight() {
		return height/rows;
	}

	public final int getCellWidth() {
		return width/columns;
	}

	/**
	 * Returns null for any position outside the grid, so lookups at the edges need no separate
	 * check.
	 */
	public final Tile getCell(int row, int col) {
		if (row < 0 || col < 0 || row >= this.rows || col >= this.columns)
			return null;
		return this.cells[row][col];
	}

}
