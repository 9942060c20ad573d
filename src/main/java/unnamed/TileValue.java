/*
 * A tile's number, -1 when empty, plus a merged count that makes drawBoard enlarge the tile.
 */
package unnamed;

public final class TileValue {

	public int value = -1;

	public int merged;

	/**
	 * Compares numbers only; merged is ignored.
	 */
	public final boolean equals(Object obj) {
		TileValue value = (TileValue) obj;
		return (value.value == this.value);
	}

	public final boolean isEmptyValue() {
		return (this.value == -1);
	}

}
