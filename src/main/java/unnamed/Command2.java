/*
 * Carries an input command as a type and a code; the constructor maps a few raw key codes onto
 * fixed codes and otherwise keeps the game action. Two static helpers sit alongside it. drawBoard
 * paints every tile of a Board with its slide offsets, merge enlargement and number, and
 * resizeImage scales an Image by nearest-neighbour sampling.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Command2 {

	public int type;

	public int code;

	public static void drawBoard(Board board, Graphics g, int offsetX, int offsetY) {
		int oldColor = g.getColor();

		int cellWidth = board.getCellWidth();
		int cellHeight = board.getCellHeight();
		for (int r = 0; r < board.rows; r++) {
			for (int c = 0; c < board.columns; c++) {
				Tile tile = board.getCell(r, c);
				// The active tile from TimerManager is drawn shifted one pixel right while
				// blinkPhase is positive and one pixel left otherwise, without its number; an
				// empty active tile is not drawn at all.
				if (TimerManager.activeTile == tile) {
					if (tile.getValue().value != -1) {
						int direction = 1;
						if (TimerManager.blinkPhase > 0)
							direction = 1;
						else
							direction = -1;
						drawTile(tile, g, offsetX + (tile.getCol() * cellWidth
								+ tile.getOffsetX() + direction),
								offsetY + (tile.getRow() * cellHeight
										+ tile.getOffsetY()), cellWidth,
								cellHeight);
					}
				} else {
					int tileWidth = cellWidth;
					int tileHeight = cellHeight;
					int cellX = offsetX + (tile.getCol() * cellWidth
							+ tile.getOffsetX());
					int cellY = offsetY + (tile.getRow() * cellHeight
							+ tile.getOffsetY());
					// A merged value grows the cell by 2 pixels on each side, which cancels the 2
					// pixel inset in drawTile so the tile fills its whole cell.
					if (tile.stack.merged > 0) {
						cellX -= 2;
						cellY -= 2;
						tileWidth += 4;
						tileHeight += 4;
					}
					drawTile(tile, g, cellX, cellY, tileWidth, tileHeight);
					if (tile.getValue().value != -1) {
						g.setColor(0xFFFFFF);
						// Values up to 8 get a different text colour from higher values.
						if (tile.getValue().value <= 8) {
							g.setColor(0x766D64);
						}
						Font font = g.getFont();
						g.setFont(UiUtils.smallBoldFont);
						if (tile.stack.merged > 0)
							g.setFont(UiUtils.boldFont);
						// Centres the text vertically under a TOP anchor: a 50 pixel tile and a 14
						// pixel font put the text 18 pixels down.
						int fontOffset = (tileHeight - g.getFont().getHeight()) / 2;
						g.drawString(new StringBuffer()
										.append(tile.stack.value).toString(),
								cellX + tileWidth / 2, cellY + fontOffset,
								Graphics.HCENTER | Graphics.TOP);
						g.setFont(font);
					}
				}
			}
		}

		g.setColor(oldColor);
	}

	/**
	 * Shrinks the area by 2 pixels per side to leave a gap between tiles, then fills it with the
	 * colour for the tile's value; a value with no case paints nothing.
	 */
	private static void drawTile(Tile tile, Graphics g, int x, int y, int width, int height) {
		// Inset by the tile border
		x += 2;
		y += 2;
		width -= 4;
		height -= 4;

		switch (tile.getValue().value) {
			case -1: // Empty tile
				UiUtils.fillRectColor(g, 0xCDC0B4, x, y, width, height);
				break;
			case 2:
				UiUtils.fillRectColor(g, 0xEEE4DA, x, y, width, height);
				break;
			case 4:
				UiUtils.fillRectColor(g, 0xEDE0C8, x, y, width, height);
				break;
			case 8:
				UiUtils.fillRectColor(g, 0xF2B179, x, y, width, height);
				break;
			case 16:
				UiUtils.fillRectColor(g, 0xF59563, x, y, width, height);
				break;
			case 32:
				UiUtils.fillRectColor(g, 0xF67C5F, x, y, width, height);
				break;
			case 64:
				UiUtils.fillRectColor(g, 0xF65E3B, x, y, width, height);
				break;
			case 128:
				UiUtils.fillRectColor(g, 0xEDCF72, x, y, width, height);
				break;
			case 256:
				UiUtils.fillRectColor(g, 0xEDCC61, x, y, width, height);
				break;
			case 512:
				UiUtils.fillRectColor(g, 0xEBC850, x, y, width, height);
				break;
			case 1024:
				UiUtils.fillRectColor(g, 0xE3BA14, x, y, width, height);
				break;
			case 2048:
				UiUtils.fillRectColor(g, 0xECC400, x, y, width, height);
				break;
			case 4096:
				UiUtils.fillRectColor(g, 0xECC400, x, y, width, height);
				break;
			case 8192:
				UiUtils.fillRectColor(g, 0xFFC0CB, x, y, width, height);
				break;
			case 16384:
				UiUtils.fillRectColor(g, 0xFFB6C1, x, y, width, height);
				break;
			case 32768:
				UiUtils.fillRectColor(g, 0xFF69B4, x, y, width, height);
				break;
			case 65536:
				UiUtils.fillRectColor(g, 0xFF1493, x, y, width, height);
				break;
		}
	}

	public Command2(int type, int keyCode, int gameAction) {
		this.type = type;
		this.code = gameAction;
		// The key code overrides the game action only for these four values; for example
		// Command2(1, -6, 0) yields code 100001.
		if (keyCode == 10) {
			this.code = Canvas.FIRE;
		} else if (keyCode == -10) {
            this.code = 100000;
        } else if (keyCode == -6) {
			this.code = 100001;
		} else if (keyCode == -7) {
			this.code = 100002;
		}
	}

	public int getType() {
		return this.type;
	}

	public int getCode() {
		return this.code;
	}

	public static Image resizeImage(Image image, int newWidth, int newHeight) {
		int w = image.getWidth();
		int h = image.getHeight();

		// A request for the same size returns the original Image instead of a copy.
		if (newWidth == w && newHeight == h) {
			return image;
		}

		int[] rgb = new int[newWidth * newHeight];

		int i = 0;
		int[] buffer = new int[w];
		int ySum = 0;

		// Nearest-neighbour sampling with integer steps
		for (int j = 0; j < newHeight; j++) {
			// Source coordinates come from running sums, so y equals j*h/newHeight without a
			// multiply: h 100 and newHeight 40 map output row 1 to source row 2 and row 39 to row
			// 97, always below h.
			int y = ySum / newHeight;
			int xSum = 0;
			// Reads one full source row per output row into buffer, reading the same row again
			// when the image is enlarged.
			image.getRGB(buffer, 0, w, 0, y, w, 1);
			for (int k = 0; k < newWidth; k++) {
				int x = xSum / newWidth;
				rgb[i++] = buffer[x];
				xSum += w;
			}
			ySum += h;
		}
		Image scaledImage = null;
		try {
			// Alpha is kept; if creation throws, the error and the size are printed and null is
			// returned.
			scaledImage = Image.createRGBImage(rgb, newWidth, newHeight, true);
		} catch (Exception e) {
			System.out.println(new java.lang.StringBuffer(
					"Command2.resizeImage() ").append(e).toString());
			System.out.println(new java.lang.StringBuffer(
					"Command2.resizeImage() ").append(newWidth).append(" ").append(newHeight).toString());
		}

		return scaledImage;
	}

}
