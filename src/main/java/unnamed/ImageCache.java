/*
 * Two static caches of images loaded through ImageLoader. One is keyed by file name. The other
 * holds resized copies keyed by the name plus the scale factor. A failed load is not stored, so
 * each later request for that name tries loading again.
 */
package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class ImageCache {
    public static Hashtable scaledImageCache = new Hashtable();
    public static Hashtable imageCache = new Hashtable();

    public static Image getImage(String name) {
        Image image;
        if ((image = (Image)imageCache.get(name)) == null) {
            Image loaded = null;
            if ((loaded = ImageLoader.loadImage(name)) != null) {
                imageCache.put(name, loaded);
                image = loaded;
            }
        }

        return image;
    }

    public static Image getScaledImage(String name, double scale) {
        // A null or empty name returns null without touching either cache.
        if (name != null && name.length() != 0) {
            // The key is the name and the scale joined by an underscore, e.g. "tile.png" at 0.5
            // becomes "tile.png_0.5".
            String key = new StringBuffer().append(name).append("_").append(scale).toString();
            Image image;
            if ((image = (Image)scaledImageCache.get(key)) == null) {
                Image original = null;
                // A scaled copy is built from a fresh load, not from imageCache, so the original
                // is not cached by this path.
                if ((original = ImageLoader.loadImage(name)) != null) {
                    // The new size truncates: a 75-pixel side at scale 0.5 becomes 37.
                    image = Command2.resizeImage(original, (int)((double)original.getWidth() * scale), (int)((double)original.getHeight() * scale));
                    if (image != null) {
                        scaledImageCache.put(key, image);
                    }
                }
            }

            return image;
        } else {
            return null;
        }
    }
}
