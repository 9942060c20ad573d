/*
 * Shared fonts and drawing helpers: color fills that restore the previous graphics color, a screen
 * background fill, and an image painter that tiles a cached image over a rectangle. The tiling
 * keeps the image's leading and trailing border strips at the rectangle's edges. The static block
 * reads the screen width and height once when the class loads and discards the results.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class UiUtils {
    public static final Font smallBoldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static final Font largeFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    public static final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    public static final Font boldLargeFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);
    public static final Font italicFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_ITALIC, Font.SIZE_MEDIUM);

    static {
        UiManager.getWidth();
        UiManager.getHeight();
    }

    public static void fillBackground(Graphics g, int color, Component component) {
        fillRectColor(g, color, component.getX(), component.getY(), component.getWidth(), component.getHeight());
    }

    public static void fillRectColor(Graphics g, int color, int x, int y, int width, int height) {
        int prev = g.getColor();
        g.setColor(color);
        g.fillRect(x, y, width, height);
        g.setColor(prev);
    }

    /**
     * The tile size of 200 and border of 4 are fixed here. Any exception is logged and not
     * rethrown.
     */
    public static void drawNineSliceImage(String name, Graphics g, int x, int y, int width, int height, int ignoredWidth, int ignoredHeight) {
        try {
            drawNineSliceRegion(name, g, x, y, width, height, 200, 200, 4, 4);
        } catch (Exception e) {
            System.out.println("UiUtils.drawNineSliceImage() " + e + " " + e.getMessage());
        }

    }

    private static void drawNineSliceRegion(String name, Graphics g, int x, int y, int width, int height, int tileWidth, int tileHeight, int borderX, int borderY) {
        // A null or empty name, a size of 1 or less, or a zero tile size skips drawing and falls
        // through to the log line at the end.
        if (name != null && name.length() != 0 && width > 1 && height > 1 && tileWidth != 0 && tileHeight != 0) {
            try {
                Image image;
                // Nothing is drawn if the image cannot be loaded or there is no Graphics.
                if ((image = ImageCache.getImage(name)) == null || g == null) {
                    return;
                }

                // Borders are clamped to between 0 and half the target size: a 6-wide target with
                // border 4 gets border 3.
                if (borderX < 0) {
                    borderX = 0;
                }

                if (borderY < 0) {
                    borderY = 0;
                }

                if (borderX >= width / 2) {
                    borderX = width / 2;
                }

                if (borderY >= height / 2) {
                    borderY = height / 2;
                }

                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();
                // When the image fits inside the target, the tile shrinks to the image minus one
                // border, so middle pieces are cut from inside the image: a 50-wide image with
                // border 4 and tile 200 gives 46.
                if (imageWidth <= width && tileWidth > imageWidth - borderX) {
                    tileWidth = imageWidth - borderX;
                }

                if (imageHeight <= height && tileHeight > imageHeight - borderY) {
                    tileHeight = imageHeight - borderY;
                }

                int stepX = tileWidth;
                int stepY = tileHeight;
                // The step is capped at the target minus the border. If that leaves nothing, the
                // step falls back to the border size.
                if (stepX > width - borderX) {
                    stepX = width - borderX;
                }

                if (stepY > height - borderY) {
                    stepY = height - borderY;
                }

                if (stepY <= 0) {
                    stepY = borderY;
                }

                if (stepX <= 0) {
                    stepX = borderX;
                }

                int right = x + width;
                int bottom = y + height;
                int drawX = x;
                // For x = 0, width 100, a 50-wide image, border 4 and step 46, the columns are
                // drawn at 0, 46 and 92 using image x 0–46, 4–50 and 42–50. The first column
                // starts at the image's left edge and the last ends at its right edge.
                while (drawX < right) {
                    // The first column starts at the image's left edge, the last one ends at its right edge
                    int regionWidth = stepX;
                    int srcX = drawX == x ? 0 : borderX;
                    int nextX;
                    // When the next full step would stop inside the trailing border zone, this
                    // column is shortened so exactly one step remains, and the final column then
                    // takes the image's last step of pixels.
                    if (drawX != x && (nextX = drawX + stepX) < right && right - borderX < nextX) {
                        regionWidth = right - nextX;
                        srcX = imageWidth - borderX - regionWidth;
                    }

                    // The column that reaches the right edge is cut to the space remaining and
                    // takes its pixels from the end of the image.
                    if (right <= drawX + stepX) {
                        regionWidth = right - drawX;
                        srcX = imageWidth - regionWidth;
                    }

                    int drawY = y;
                    // Rows follow the same rules vertically inside each column: the first row
                    // starts at image y 0 and the last row ends at the image's bottom.
                    while (drawY < bottom) {
                        int regionHeight = stepY;
                        int srcY = drawY == y ? 0 : borderY;
                        int nextY;
                        if (drawY != y && (nextY = drawY + stepY) < bottom && bottom - borderY < nextY) {
                            regionHeight = bottom - nextY;
                            srcY = imageHeight - borderY - regionHeight;
                        }

                        if (bottom <= drawY + stepY) {
                            regionHeight = bottom - drawY;
                            srcY = imageHeight - regionHeight;
                        }

                        try {
                            // A region that would fall outside the image is skipped, but the
                            // position still advances, leaving that area unpainted.
                            if (srcX >= 0 && srcY >= 0 && srcX + regionWidth <= imageWidth && srcY + regionHeight <= imageHeight) {
                                g.drawRegion(image, srcX, srcY, regionWidth, regionHeight, Sprite.TRANS_NONE, drawX, drawY, Graphics.TOP | Graphics.LEFT);
                            }
                        } catch (IllegalArgumentException e) {
                            System.out.println("UiUtils.drawNineSliceImage() ");
                            // An IllegalArgumentException from drawRegion stops the whole drawing,
                            // leaving any remaining tiles unpainted.
                            return;
                        }

                        drawY += regionHeight;
                    }

                    drawX += regionWidth;
                }

                return;
            } catch (Exception e) {
                System.out.println("UiUtils.drawNineSliceImage() " + e);
                return;
            }
        }

        System.out.println("UiUtils.drawNineSliceRegion() IllegalArguments ");
    }

    public static void fillScreen(Graphics g, int width, int height) {
        // Fills the area from the origin with 6591981 at the given width and height.
        fillRectColor(g, 6591981, 0, 0, width, height);
    }
}
