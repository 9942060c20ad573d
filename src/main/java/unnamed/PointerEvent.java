/*
 * Holds a pointer event's type code and coordinates. UiCanvas uses 0 for press, 1 for drag, 2 for
 * release and 3 for click.
 */
package unnamed;

public final class PointerEvent {
	public int type;
	public int y;
	public int x;

	public PointerEvent(int type, int x, int y) {
		this.type = type;
		this.x = x;
		this.y = y;
	}

	public final int getType() {
		return this.type;
	}

	public final int getX() {
		return this.x;
	}

	public final int getY() {
		return this.y;
	}
}
